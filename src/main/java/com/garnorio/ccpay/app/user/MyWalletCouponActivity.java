package com.garnorio.ccpay.app.user;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.garnorio.ccpay.adapter.FragmentsPagerAdapter;
import com.garnorio.ccpay.app.base.BaseLoadingFragmentActivity;
import com.garnorio.ccpay.core.InputUtils;
import com.garnorio.ccpay.core.ToastUtil;
import com.garnorio.ccpay.request.ExchangeCouponRequest;
import com.garnorio.ccpay.ui.CouponListFragment;
import com.garnorio.ccpay.ui.OverdueCouponFragment;
import com.garnorio.pay.sdk.user.R;

import java.util.ArrayList;
import java.util.List;

/**
 * CN: 我的优惠券：两个标签页（可使用 / 已过期），顶部输入兑换码兑换优惠券。
 * 兑换成功后提示服务端的消息，并重新加载可使用列表
 */
public class MyWalletCouponActivity extends BaseLoadingFragmentActivity
        implements View.OnClickListener, ViewPager.OnPageChangeListener {

    private EditText mExchangeInput;
    private View mExchangeView;
    private View mCanUseTab;
    private View mOutDataTab;
    private ViewPager mViewPager;

    private CouponListFragment mCouponListFragment;
    private OverdueCouponFragment mOverdueCouponFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.lion_activity_user_coupon;
    }

    @Override
    protected void initViews() {
        mExchangeInput = (EditText) findViewById(R.id.lion_activity_input_exchange_no_et);
        mExchangeView = findViewById(R.id.lion_activity_exchange_tv);
        mCanUseTab = findViewById(R.id.lion_tab_coupon_can_use);
        mOutDataTab = findViewById(R.id.lion_tab_coupon_out_data);
        mViewPager = (ViewPager) findViewById(R.id.lion_layout_viewpager);

        mCouponListFragment = new CouponListFragment();
        mOverdueCouponFragment = new OverdueCouponFragment();
        List<Fragment> fragments = new ArrayList<Fragment>();
        fragments.add(mCouponListFragment);
        fragments.add(mOverdueCouponFragment);
        mViewPager.setAdapter(new FragmentsPagerAdapter(getSupportFragmentManager(), fragments));
        mViewPager.setOffscreenPageLimit(fragments.size());
        // CN: 通知 fragment 已挂上界面，视图创建后开始加载列表
        mCouponListFragment.onAttachContext(this);
        mOverdueCouponFragment.onAttachContext(this);
        selectTab(0);
    }

    @Override
    protected void initListeners() {
        mExchangeView.setOnClickListener(this);
        mCanUseTab.setOnClickListener(this);
        mOutDataTab.setOnClickListener(this);
        mViewPager.setOnPageChangeListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == mCanUseTab) {
            mViewPager.setCurrentItem(0);
        } else if (v == mOutDataTab) {
            mViewPager.setCurrentItem(1);
        } else if (v == mExchangeView) {
            exchange();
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
        mCanUseTab.setSelected(position == 0);
        mOutDataTab.setSelected(position == 1);
    }

    /**
     * CN: 兑换：兑换码不能为空
     */
    private void exchange() {
        String code = InputUtils.getTrimmedText(mExchangeInput);
        if (TextUtils.isEmpty(code)) {
            ToastUtil.showShort(mContext, getString(R.string.lion_toast_user_coupon_input_change_code));
            return;
        }
        showDlgLoading(getString(R.string.lion_dlg_loading));
        // CN: 类型参数请求里不使用
        new ExchangeCouponRequest(mContext, "", code, new ExchangeCouponCallback(this)).send();
    }

    /**
     * CN: 兑换成功：提示，清空输入，回到可使用页并重新加载
     */
    void onExchangeSuccess(String msg) {
        closeDlgLoading();
        ToastUtil.showShort(mContext, msg);
        mExchangeInput.setText("");
        mViewPager.setCurrentItem(0);
        mCouponListFragment.reload();
    }

    /**
     * CN: 兑换失败：提示服务端返回的消息
     */
    void onExchangeFail(String msg) {
        closeDlgLoading();
        ToastUtil.showShort(mContext, msg);
    }
}
