package com.garnorio.ccpay.dialog;

import android.content.Context;

import com.garnorio.ccpay.bean.QuickRegisterInfo;
import com.garnorio.ccsdk.SdkLoginListener;
import com.garnorio.ccsdk.SdkUser;

// Callback that routes progress-dialog outcomes (success, failure, retry login).
class LoginProgressCallback implements LoginProgressDialog.LoginProgressListener {
    final LoginManager manager;
    final SdkLoginListener listener;
    final Context context;
    final String account;
    final String password;
    final QuickRegisterInfo registerInfo;

    LoginProgressCallback(LoginManager manager, SdkLoginListener listener, Context context, String account, String password, QuickRegisterInfo registerInfo) {
        this.manager = manager;
        this.listener = listener;
        this.context = context;
        this.account = account;
        this.password = password;
        this.registerInfo = registerInfo;
    }

    @Override
    public void onLoginFail(String err) {
        manager.dismissLoginProgress();
        manager.showLoginDialogWithInfo(context, account, password, registerInfo, listener);
    }

    @Override
    public void onLoginCancel() {

    }

    @Override
    public void onLoginSuccess(SdkUser data) {
        manager.dismissLoginProgress();
        if (listener != null) {
            listener.onLoginSuccess(data);
        }
    }

    @Override
    public void onGotoLogin() {
        manager.dismissLoginProgress();
        manager.showLoginDialogWithInfo(context, account, password, registerInfo, listener);
    }
}
