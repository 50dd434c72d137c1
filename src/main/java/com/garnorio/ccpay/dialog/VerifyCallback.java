package com.garnorio.ccpay.dialog;

import android.content.Context;

import com.garnorio.ccsdk.SdkLoginListener;

// Callback for the code-verification dialog; opens the confirm dialog on submit.
class VerifyCallback implements ForgetPwdDialog.ForgetPwdListener {
    final LoginManager manager;
    final Context context;
    final String userName;
    final String password;
    final SdkLoginListener listener;

    VerifyCallback(LoginManager manager, Context context, String userName, String password, SdkLoginListener listener) {
        this.manager = manager;
        this.context = context;
        this.userName = userName;
        this.password = password;
        this.listener = listener;
    }

    @Override
    public void onSubmit(String phone, String code) {
        manager.dismissCodeDialog();
        manager.showConfirmDialog(context, userName, password, phone, code, listener);
    }

    @Override
    public void onCancel() {
        manager.dismissCodeDialog();
        manager.showLoginDialog(context, userName, password, listener);
    }
}
