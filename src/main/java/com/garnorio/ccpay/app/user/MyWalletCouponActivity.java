package com.garnorio.ccpay.app.user;

import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.garnorio.ccpay.app.base.BaseLoadingFragmentActivity;
import com.garnorio.ccpay.app.base.TabPager;
import com.garnorio.ccpay.core.InputUtils;
import com.garnorio.ccpay.core.ToastUtil;
import com.garnorio.ccpay.request.ExchangeCouponRequest;
import com.garnorio.ccpay.ui.CouponListFragment;
import com.garnorio.ccpay.ui.OverdueCouponFragment;
import com.garnorio.pay.sdk.user.R;

/**
 * CN: 我的优惠券：两个标签页（可使用 / 已过期），顶部输入兑换码兑换优惠券。
 * 兑换成功后提示服务端的消息，并重新加载可使用列表
 */
public class MyWalletCouponActivity extends BaseLoadingFragmentActivity
        implements View.OnClickListener {

    private EditText mExchangeInput;
    private View mExchangeView;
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
        mViewPager = (ViewPager) findViewById(R.id.lion_layout_viewpager);

        mCouponListFragment = new CouponListFragment();
        mOverdueCouponFragment = new OverdueCouponFragment();
        new TabPager(this, mViewPager,
                new View[]{findViewById(R.id.lion_tab_coupon_can_use), findViewById(R.id.lion_tab_coupon_out_data)},
                mCouponListFragment, mOverdueCouponFragment);
    }

    @Override
    protected void initListeners() {
        mExchangeView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == mExchangeView) {
            exchange();
        }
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
