package com.garnorio.ccpay.dialog;

import android.content.Context;

import com.garnorio.ccpay.sdk.R;
import com.garnorio.ccsdk.OnPermissionsListener;
import com.garnorio.ccsdk.SdkLoginListener;

// Callback that continues the account creation when the permission is granted, or shows the error dialog on failure/cancel.
class SmsPermissionCallback implements OnPermissionsListener {
    final LoginManager manager;
    final Context context;
    final String userName;
    final String password;
    final String phone;
    final SdkLoginListener listener;

    SmsPermissionCallback(LoginManager manager, Context context, String userName, String password, String phone, SdkLoginListener listener) {
        this.manager = manager;
        this.context = context;
        this.userName = userName;
        this.password = password;
        this.phone = phone;
        this.listener = listener;
    }

    @Override
    public void onSuccess(int requestCode) {
        manager.showCreateAccount(context, userName, password, phone, listener);
    }

    @Override
    public void onFail(int requestCode) {
        manager.dismissCreateAccount();
        manager.showPhoneBindDialog(context, context.getString(R.string.lion_dlg_fast_registration_failure), userName, password, phone, false, listener);
    }

    @Override
    public void onCancel() {
        manager.dismissCreateAccount();
        manager.showPhoneBindDialog(context, context.getString(R.string.lion_dlg_fast_registration_failure), userName, password, phone, false, listener);
    }

    @Override
    public boolean onShowTipDialog() {
        return true;
    }

    @Override
    public String getPermissionTip() {
        return null;
    }
}
