package com.garnorio.ccpay.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.garnorio.ccpay.bean.QuickRegisterInfo;
import com.garnorio.ccpay.sdk.R;
import com.garnorio.ccpay.core.DeviceInfo;
import com.garnorio.ccpay.core.NetworkUtil;
import com.garnorio.ccpay.core.ToastUtil;
import com.garnorio.ccsdk.SdkLoginListener;

// Callback that handles the actions of the login dialog.
class LoginDialogActionCallback implements LoginDialog.LoginDialogListener {
    final LoginManager manager;
    final SdkLoginListener listener;
    final Context context;
    final String userName;
    final String password;
    final QuickRegisterInfo registerInfo;

    LoginDialogActionCallback(LoginManager manager, SdkLoginListener listener, Context context, String userName, String password, QuickRegisterInfo registerInfo) {
        this.manager = manager;
        this.listener = listener;
        this.context = context;
        this.userName = userName;
        this.password = password;
        this.registerInfo = registerInfo;
    }

    @Override
    public void onGotoRegister() {
        boolean showLoading = false;
        if (registerInfo == null) {
            showLoading = true;
        } else if (registerInfo.isSmsRequired()) {
            showLoading = true;
        }
        if (showLoading) {
            String phone = DeviceInfo.getPhoneNumber(context);
            String imsi = DeviceInfo.getInstance(context).getImsi();
            if (TextUtils.isEmpty(imsi) || "null".equals(imsi)) {
                manager.showPhoneBindDialog(context, context.getString(R.string.lion_dlg_get_phone_fail), userName, password, "", true, listener);
                manager.dismissLoginDialog();
            } else if (NetworkUtil.isNetworkAvailable(context)) {
                manager.requestSmsPermission(context, userName, password, phone, listener);
                manager.dismissLoginDialog();
            } else {
                ToastUtil.showLong(context, context.getString(R.string.lion_toast_get_config_fail));
            }
        } else {
            manager.dismissLoginDialog();
            manager.requestSmsPermission(context, userName, password, "", listener);
        }
    }

    @Override
    public void onRegisterFast() {
        manager.dismissLoginDialog();
        manager.showFastRegister(context, userName, password, listener);
    }

    @Override
    public void onForgotPassword() {
        manager.dismissLoginDialog();
        manager.showCodeDialog(context, userName, password, "", listener);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (listener != null) {
            listener.onLoginCancel();
        }
    }

    @Override
    public void onLoginSubmit(String account, String password) {
        manager.dismissLoginDialog();
        manager.showLoginProgress(context, account, password, registerInfo, listener);
    }
}
