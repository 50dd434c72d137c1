package com.garnorio.ccpay.dialog;

import android.content.Context;

import com.garnorio.ccpay.sdk.R;
import com.garnorio.ccsdk.SdkLoginListener;
import com.garnorio.ccsdk.SdkUser;

// Callback for the fast register dialog; dispatches login success to the listener or returns to login on cancel.
class FastRegisterDialogCallback implements FastRegisterDialog.FastRegisterListener {
    final LoginManager manager;
    final SdkLoginListener listener;
    final Context context;
    final String userName;
    final String password;

    FastRegisterDialogCallback(LoginManager manager, SdkLoginListener listener, Context context, String userName, String password) {
        this.manager = manager;
        this.listener = listener;
        this.context = context;
        this.userName = userName;
        this.password = password;
    }

    @Override
    public void onLoginCancel() {
        manager.phoneBindDialog = null;
        manager.showLoginDialog(context, userName, password, listener);
    }


    @Override
    public void onLoginSuccess(SdkUser data) {
        manager.dismissFastRegister();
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
