package com.garnorio.ccpay.app;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.garnorio.ccpay.app.base.BaseLoadingFragmentActivity;
import com.garnorio.ccpay.bean.AccountInfoBean;
import com.garnorio.ccpay.callback.CredentialCallback;
import com.garnorio.ccpay.callback.ResultCallback;
import com.garnorio.ccpay.core.LoginInfoStore;
import com.garnorio.ccpay.core.ToastUtil;
import com.garnorio.ccpay.device.util.AccountNavigator;
import com.garnorio.ccpay.device.util.PageNavigator;
import com.garnorio.ccpay.device.util.UserCenterNavigator;
import com.garnorio.ccpay.dialog.BindPhoneDialog;
import com.garnorio.ccpay.dialog.NicknameDialog;
import com.garnorio.ccpay.dialog.UpdatePasswordDialog;
import com.garnorio.ccpay.dialog.UpdatePhoneDialog;
import com.garnorio.ccpay.dialog.UpdatePhoneVerifyDialog;
import com.garnorio.ccpay.http.SimpleApiCallback;
import com.garnorio.ccpay.http.ApiClient;
import com.garnorio.ccpay.http.Pair;
import com.garnorio.ccpay.request.BindPhoneRequest;
import com.garnorio.ccpay.request.CheckPhoneForUpdateRequest;
import com.garnorio.ccpay.request.UpdateNicknameRequest;
import com.garnorio.ccpay.request.UpdatePasswordRequest;
import com.garnorio.ccpay.request.UpdatePhoneRequest;
import com.garnorio.ccpay.request.UserInfoRequest;
import com.garnorio.ccpay.sdk.SDK;
import com.garnorio.ccsdk.SdkUser;
import com.garnorio.pay.sdk.user.R;

/**
 * CN: 用户中心：显示当前账号；修改昵称、绑定或更换手机号、修改密码、申请注销、切换账号；
 * 进入钱包充值、账单、优惠券、实名认证，显示版本号
 */
public class CCPayUserCenterActivity extends BaseLoadingFragmentActivity implements View.OnClickListener {

    private TextView mAccountView;
    private TextView mNickNameView;
    private TextView mPhoneView;
    private View mUpdatePwdView;
    private View mApplyDeleteView;
    private View mChangeAccountView;
    private TextView mVersionView;
    private View mBalanceView;
    private View mBillView;
    private View mCouponView;
    private View mAuthView;

    /** CN: 服务器上的账号资料，读到之前账号各行不响应点击 */
    private AccountInfoBean mAccountInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.lion_activity_ccpay_my_center;
    }

    @Override
    protected void initViews() {
        mAccountView = (TextView) findViewById(R.id.lion_activity_ccpay_my_center_account);
        mNickNameView = (TextView) findViewById(R.id.lion_activity_ccpay_my_center_nick_name);
        mPhoneView = (TextView) findViewById(R.id.lion_activity_ccpay_my_center_phone);
        mUpdatePwdView = findViewById(R.id.lion_activity_ccpay_my_center_update_pwd);
        mApplyDeleteView = findViewById(R.id.lion_activity_ccpay_my_center_apply_delete);
        mChangeAccountView = findViewById(R.id.lion_activity_ccpay_my_center_change_account);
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
        mNickNameView.setOnClickListener(this);
        mPhoneView.setOnClickListener(this);
        mUpdatePwdView.setOnClickListener(this);
        mApplyDeleteView.setOnClickListener(this);
        mChangeAccountView.setOnClickListener(this);
        mBalanceView.setOnClickListener(this);
        mBillView.setOnClickListener(this);
        mCouponView.setOnClickListener(this);
        mAuthView.setOnClickListener(this);
    }

    @Override
    protected void loadData(Context context) {
        new UserInfoRequest(context, new SimpleApiCallback() {
            @Override
            public void onSuccess(Object result) {
                mAccountInfo = (AccountInfoBean) ((Pair) result).second;
                showAccountInfo();
            }

            @Override
            public void onFailure(int errorCode, String message) {
                ToastUtil.showShort(mContext, message);
            }
        }).send();
    }

    /** CN: 显示昵称与绑定的手机号 */
    private void showAccountInfo() {
        mNickNameView.setText(getString(R.string.lion_text_user_center_nike_name, mAccountInfo.nickName));
        mPhoneView.setText(getString(R.string.lion_text_user_center_phone, TextUtils.isEmpty(mAccountInfo.phone)
                ? getString(R.string.lion_text_unbind) : mAccountInfo.phone));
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
        } else if (v == mChangeAccountView) {
            changeAccount();
        } else if (mAccountInfo == null) {
            return;
        } else if (v == mNickNameView) {
            showNicknameDialog();
        } else if (v == mPhoneView) {
            if (TextUtils.isEmpty(mAccountInfo.phone)) {
                showBindPhoneDialog();
            } else {
                showUpdatePhoneDialog();
            }
        } else if (v == mUpdatePwdView) {
            showUpdatePasswordDialog();
        } else if (v == mApplyDeleteView) {
            AccountNavigator.openApplyDelete(this, mAccountInfo);
        }
    }

    /** CN: 切换账号：注销当前账号，游戏经 LogoutListen 得知后重新载入、重新登录 */
    private void changeAccount() {
        ApiClient.getInstance().onLoginOut();
        finish();
    }

    private void showNicknameDialog() {
        final NicknameDialog dialog = new NicknameDialog(this);
        dialog.setNickname(mAccountInfo.nickName).setCallback(new NicknameDialog.NicknameCallback() {
            @Override
            public void onNicknameChanged(final String nick) {
                showDlgLoading(getString(R.string.lion_dlg_update_nick_name_ing));
                new UpdateNicknameRequest(mContext, nick, new AccountCallback(dialog) {
                    @Override
                    void onDone() {
                        mAccountInfo.nickName = nick;
                    }
                }).send();
            }
        });
        dialog.show();
    }

    private void showBindPhoneDialog() {
        final BindPhoneDialog dialog = new BindPhoneDialog(this);
        dialog.setBindListener(new CredentialCallback() {
            @Override
            public void onCredentials(final String phone, String code) {
                showDlgLoading(getString(R.string.lion_dlg_loading));
                new BindPhoneRequest(mContext, phone, code, new AccountCallback(dialog) {
                    @Override
                    void onDone() {
                        mAccountInfo.phone = phone;
                    }
                }).send();
            }
        });
        dialog.show();
    }

    /** CN: 更换手机号：先用发到当前手机号的验证码验证，再绑定新手机号 */
    private void showUpdatePhoneDialog() {
        final UpdatePhoneDialog dialog = new UpdatePhoneDialog(this, mAccountInfo.phone);
        dialog.setListener(new UpdatePhoneDialog.UpdatePhoneListener() {
            @Override
            public void confirmPhone(String securityCode) {
                showDlgLoading(getString(R.string.lion_dlg_loading));
                new CheckPhoneForUpdateRequest(mContext, securityCode, new AccountCallback(dialog) {
                    @Override
                    void onDone() {
                        showUpdatePhoneVerifyDialog();
                    }
                }).send();
            }
        });
        dialog.show();
    }

    private void showUpdatePhoneVerifyDialog() {
        final UpdatePhoneVerifyDialog dialog = new UpdatePhoneVerifyDialog(this);
        dialog.setListener(new ResultCallback() {
            @Override
            public void onResult(final String phone, String code) {
                showDlgLoading(getString(R.string.lion_dlg_loading));
                new UpdatePhoneRequest(mContext, phone, code, new AccountCallback(dialog) {
                    @Override
                    void onDone() {
                        mAccountInfo.phone = phone;
                    }
                }).send();
            }
        });
        dialog.show();
    }

    private void showUpdatePasswordDialog() {
        final UpdatePasswordDialog dialog = new UpdatePasswordDialog(this);
        dialog.setListener(new UpdatePasswordDialog.UpdatePasswordListener() {
            @Override
            public void updatePassword(String oldPwd, final String newPwd) {
                showDlgLoading(getString(R.string.lion_dlg_update_user_pwd_ing));
                new UpdatePasswordRequest(mContext, oldPwd, newPwd, new AccountCallback(dialog) {
                    @Override
                    void onDone() {
                        // CN: 保存的登录信息换成新密码
                        LoginInfoStore.getInstance().updateLatestPassword(mContext, newPwd);
                    }
                }).send();
            }
        });
        dialog.show();
    }

    /**
     * CN: 账号操作的结果：关闭加载框；成功时关闭对话框、更新资料并提示服务器的消息，失败时只提示
     */
    private abstract class AccountCallback extends SimpleApiCallback {
        private final Dialog dialog;

        AccountCallback(Dialog dialog) {
            this.dialog = dialog;
        }

        abstract void onDone();

        @Override
        public void onSuccess(Object result) {
            closeDlgLoading();
            dialog.dismiss();
            onDone();
            showAccountInfo();
            ToastUtil.showShort(mContext, (String) ((Pair) result).second);
        }

        @Override
        public void onFailure(int errorCode, String message) {
            closeDlgLoading();
            ToastUtil.showShort(mContext, message);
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
