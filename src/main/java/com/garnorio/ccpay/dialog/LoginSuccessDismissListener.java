package com.garnorio.ccpay.dialog;

import android.content.DialogInterface;

import com.garnorio.ccsdk.SdkLoginListener;
import com.garnorio.ccsdk.SdkUser;

// Dismiss listener that notifies the caller when the login success dialog closes.
class LoginSuccessDismissListener implements DialogInterface.OnDismissListener {
    final LoginManager manager;
    final SdkLoginListener listener;
    final SdkUser user;

    LoginSuccessDismissListener(LoginManager manager, SdkLoginListener listener, SdkUser user) {
        this.manager = manager;
        this.listener = listener;
        this.user = user;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        listener.onLoginSuccess(user);
    }
}
