package com.garnorio.ccpay.dialog;

import android.content.Context;

import com.garnorio.ccsdk.SdkLoginListener;

// Callback that returns to the login flow after password change confirmation or cancellation.
class SetPwdResultCallback implements SetPwdDialog.SetPwdListener {
    final LoginManager manager;
    final Context context;
    final String userName;
    final String password;
    final SdkLoginListener listener;
    final String phone;

    SetPwdResultCallback(LoginManager manager, Context context, String userName, String password, SdkLoginListener listener, String phone) {
        this.manager = manager;
        this.context = context;
        this.userName = userName;
        this.password = password;
        this.listener = listener;
        this.phone = phone;
    }

    @Override
    public void onPasswordChanged() {
        manager.dismissConfirmDialog();
        manager.showLoginDialog(context, userName, password, listener);
    }

    @Override
    public void onCancel() {
        manager.dismissConfirmDialog();
        manager.showCodeDialog(context, userName, password, phone, listener);
    }
}
