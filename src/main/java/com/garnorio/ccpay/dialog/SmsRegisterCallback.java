package com.garnorio.ccpay.dialog;

import android.content.Context;
import android.text.TextUtils;

import com.garnorio.ccpay.sdk.R;
import com.garnorio.ccsdk.SdkLoginListener;
import com.garnorio.ccsdk.SdkUser;

// Callback for SMS verification; on success opens the account credentials screen.
class SmsRegisterCallback implements SmsVerifyDialog.SmsVerifyCallback {
    final LoginManager manager;
    final Context context;
    final SdkLoginListener listener;
    final String userName;
    final String password;

    SmsRegisterCallback(LoginManager manager, Context context, SdkLoginListener listener, String userName, String password) {
        this.manager = manager;
        this.context = context;
        this.listener = listener;
        this.userName = userName;
        this.password = password;
    }

    @Override
    public void onVerifyFail(String phone) {
        manager.dismissCreateAccount();
        manager.showPhoneBindDialog(context, context.getString(R.string.lion_dlg_fast_registration_failure), userName, password, phone, false, listener);
    }

    @Override
    public void onVerifyPassed(SdkUser user, String userName, String password) {
        if (!TextUtils.isEmpty(password)) {
            manager.showAccountInfo(context, user, userName, password, listener);
        } else {
            listener.onLoginSuccess(user);
        }
        manager.dismissCreateAccount();
    }
}
