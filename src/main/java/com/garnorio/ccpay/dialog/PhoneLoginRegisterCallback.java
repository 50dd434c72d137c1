/*
 * Relays a registration request's lifecycle to PhoneLoginDialog's listener. Start and finish
 * become onLoginStart and onLoginFinish, and success becomes onLoginSuccess with the SdkUser from
 * the response Pair. Failure only shows the error as a toast.
 */
package com.garnorio.ccpay.dialog;

import com.garnorio.ccpay.core.ToastUtil;
import com.garnorio.ccpay.http.SimpleApiCallback;
import com.garnorio.ccpay.http.Pair;
import com.garnorio.ccpay.sdk.R;
import com.garnorio.ccsdk.SdkUser;

/**
 * 注册请求回调
 */
class PhoneLoginRegisterCallback extends SimpleApiCallback {

    final PhoneLoginDialog dialog;

    PhoneLoginRegisterCallback(final PhoneLoginDialog parent) {
        dialog = parent;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (dialog.listener != null) {
            dialog.listener.onLoginStart();
        }
    }

    @Override
    public void onSuccess(final Object data) {
        super.onSuccess(data);
        Pair response = (Pair) data;
        ToastUtil.showLong(dialog.mContext, dialog.mContext.getString(R.string.lion_toast_register_success));
        if (dialog.listener != null) {
            dialog.listener.onLoginSuccess((SdkUser) response.second);
            // The dialog is dismissed only when a listener has received the user; without a
            // listener it stays open after the success toast.
            dialog.dismiss();
        }
    }

    @Override
    public void onFailure(final int code, final String error) {
        super.onFailure(code, error);
        ToastUtil.showLong(dialog.mContext, error);
    }

    @Override
    public void onFinish() {
        super.onFinish();
        if (dialog.listener != null) {
            dialog.listener.onLoginFinish();
        }
        // Drops the dialog's reference to the finished request after the listener has been told.
        dialog.loginTask = null;
    }
}
