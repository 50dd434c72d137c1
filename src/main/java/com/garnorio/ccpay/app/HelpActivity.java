package com.garnorio.ccpay.app;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.garnorio.ccpay.adapter.FragmentsPagerAdapter;
import com.garnorio.ccpay.app.base.BaseLoadingFragmentActivity;
import com.garnorio.ccpay.ui.FeedbackFragment;
import com.garnorio.ccpay.ui.PayRecordFragment;
import com.garnorio.pay.sdk.help.R;

import java.util.ArrayList;
import java.util.List;

/**
 * CN: 帮助与反馈：两个标签页（常见问题 / 意见反馈）
 */
public class HelpActivity extends BaseLoadingFragmentActivity
        implements View.OnClickListener, ViewPager.OnPageChangeListener {

    private View mFaqTab;
    private View mFeedbackTab;
    private ViewPager mViewPager;

    @Override
    protected int getLayoutId() {
        return R.layout.lion_activity_help;
    }

    @Override
    protected void initViews() {
        mFaqTab = findViewById(R.id.lion_tab_FAQ);
        mFeedbackTab = findViewById(R.id.lion_tab_feedback);
        mViewPager = (ViewPager) findViewById(R.id.lion_layout_viewpager);

        // CN: 常见问题页（代码里叫 PayRecordFragment）
        PayRecordFragment faqFragment = new PayRecordFragment();
        FeedbackFragment feedbackFragment = new FeedbackFragment();
        List<Fragment> fragments = new ArrayList<Fragment>();
        fragments.add(faqFragment);
        fragments.add(feedbackFragment);
        mViewPager.setAdapter(new FragmentsPagerAdapter(getSupportFragmentManager(), fragments));
        mViewPager.setOffscreenPageLimit(fragments.size());
        // CN: 通知 fragment 已挂上界面，视图创建后开始加载
        faqFragment.onAttachContext(this);
        feedbackFragment.onAttachContext(this);
        selectTab(0);
    }

    @Override
    protected void initListeners() {
        mFaqTab.setOnClickListener(this);
        mFeedbackTab.setOnClickListener(this);
        mViewPager.setOnPageChangeListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == mFaqTab) {
            mViewPager.setCurrentItem(0);
        } else if (v == mFeedbackTab) {
            mViewPager.setCurrentItem(1);
        }
    }

    @Override
    public void onPageSelected(int position) {
        selectTab(position);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * CN: 标签的选中状态跟随当前页
     */
    private void selectTab(int position) {
        mFaqTab.setSelected(position == 0);
        mFeedbackTab.setSelected(position == 1);
    }
}
