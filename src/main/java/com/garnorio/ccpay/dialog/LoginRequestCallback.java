/*
 * Receives the login request result for DelayedLoginRunnable and passes it on to the progress
 * dialog's listener, reached through the runnable's parent. On success the SdkUser is taken from
 * the second element of the response Pair. On failure the error is shown as a long toast and then
 * reported.
 */
package com.garnorio.ccpay.dialog;

import com.garnorio.ccpay.core.ToastUtil;
import com.garnorio.ccpay.http.SimpleApiCallback;
import com.garnorio.ccpay.http.Pair;
import com.garnorio.ccsdk.SdkUser;

class LoginRequestCallback extends SimpleApiCallback {
    final DelayedLoginRunnable parent;

    LoginRequestCallback(final DelayedLoginRunnable runnable) {
        this.parent = runnable;
    }

    @Override
    public void onSuccess(final Object data) {
        super.onSuccess(data);
        Pair response = (Pair) data;
        // The listener is null once the progress dialog has been dismissed, so a late result is
        // dropped.
        if (null != parent.parent.listener) {
            parent.parent.listener.onLoginSuccess((SdkUser) response.second);
        }
    }

    @Override
    public void onFailure(final int code, final String error) {
        super.onFailure(code, error);
        ToastUtil.showLong(parent.parent.mContext, error);
        if (null != parent.parent.listener) {
            parent.parent.listener.onLoginFail(error);
        }
    }
}
