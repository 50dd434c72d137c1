package com.garnorio.ccpay.app;

import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import com.garnorio.ccpay.app.base.BaseLoadingFragmentActivity;
import com.garnorio.ccpay.device.util.PageNavigator;
import com.garnorio.ccpay.device.util.UserCenterNavigator;
import com.garnorio.ccpay.sdk.SDK;
import com.garnorio.ccsdk.SdkUser;
import com.garnorio.pay.sdk.user.R;

/**
 * CN: 用户中心：显示当前账号，进入钱包充值、账单、优惠券、实名认证，显示版本号
 */
public class CCPayUserCenterActivity extends BaseLoadingFragmentActivity implements View.OnClickListener {

    private TextView mAccountView;
    private TextView mVersionView;
    private View mBalanceView;
    private View mBillView;
    private View mCouponView;
    private View mAuthView;

    @Override
    protected int getLayoutId() {
        return R.layout.lion_activity_ccpay_my_center;
    }

    @Override
    protected void initViews() {
        mAccountView = (TextView) findViewById(R.id.lion_activity_ccpay_my_center_account);
        mVersionView = (TextView) findViewById(R.id.lion_activity_ccpay_my_center_version);
        mBalanceView = findViewById(R.id.lion_activity_ccpay_my_center_balance);
        mBillView = findViewById(R.id.lion_activity_ccpay_my_center_bill);
        mCouponView = findViewById(R.id.lion_activity_ccpay_my_center_coupon);
        mAuthView = findViewById(R.id.lion_activity_ccpay_my_center_auth);

        SdkUser user = SDK.getInstance().getUser();
        mAccountView.setText(getString(R.string.lion_text_user_center_account, user == null ? "" : user.userName));
        mVersionView.setText(getString(R.string.lion_text_user_center_version, getVersionName()));
    }

    @Override
    protected void initListeners() {
        mBalanceView.setOnClickListener(this);
        mBillView.setOnClickListener(this);
        mCouponView.setOnClickListener(this);
        mAuthView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == mBalanceView) {
            UserCenterNavigator.openRechargeCC(this);
        } else if (v == mBillView) {
            UserCenterNavigator.openChangeLog(this);
        } else if (v == mCouponView) {
            UserCenterNavigator.openCoupon(this);
        } else if (v == mAuthView) {
            PageNavigator.openUserAuth(this);
        }
    }

    /** CN: 应用的版本名 */
    private String getVersionName() {
        try {
            String versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            return versionName == null ? "" : versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
