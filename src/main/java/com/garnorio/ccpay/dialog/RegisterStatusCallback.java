package com.garnorio.ccpay.dialog;

import android.content.Context;

import com.garnorio.ccpay.sdk.R;
import com.garnorio.ccsdk.SdkLoginListener;
import com.garnorio.ccsdk.SdkUser;

class RegisterStatusCallback implements PhoneLoginDialog.PhoneLoginListener {
    final LoginManager manager;
    final SdkLoginListener listener;
    final Context context;
    final String userName;
    final String password;

    RegisterStatusCallback(LoginManager manager, SdkLoginListener listener, Context context, String userName, String password) {
        this.manager = manager;
        this.listener = listener;
        this.context = context;
        this.userName = userName;
        this.password = password;
    }

    @Override
    public void onLoginCancel() {
        manager.dismissPhoneBindDialog();
        manager.showLoginDialog(context, userName, password, listener);
    }

    @Override
    public void onLoginSuccess(SdkUser data) {
        manager.dismissPhoneBindDialog();
        if (listener != null) {
            listener.onLoginSuccess(data);
        }
    }

    @Override
    public void onLoginFail(String err) {
        // Do nothing
    }

    @Override
    public void onLoginStart() {
        manager.showLoadingDialog(context, context.getString(R.string.lion_toast_register_ing), false);
    }

    @Override
    public void onLoginFinish() {
        manager.dismissLoadingDialog();
    }
}
