package com.garnorio.ccpay.app;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.garnorio.ccpay.app.base.BaseLoadingFragmentActivity;
import com.garnorio.ccpay.app.base.TabPager;
import com.garnorio.ccpay.ui.FeedbackFragment;
import com.garnorio.ccpay.ui.FaqListFragment;
import com.garnorio.pay.sdk.help.R;

/**
 * CN: 帮助与反馈：两个标签页（常见问题 / 意见反馈）
 */
public class HelpActivity extends BaseLoadingFragmentActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.lion_activity_help;
    }

    @Override
    protected void initViews() {
        // CN: 常见问题页（代码里叫 FaqListFragment）
        new TabPager(this, (ViewPager) findViewById(R.id.lion_layout_viewpager),
                new View[]{findViewById(R.id.lion_tab_FAQ), findViewById(R.id.lion_tab_feedback)},
                new FaqListFragment(), new FeedbackFragment());
    }

    @Override
    protected void initListeners() {
    }
}
