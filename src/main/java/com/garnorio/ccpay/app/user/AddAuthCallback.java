package com.garnorio.ccpay.app.user;

import com.garnorio.ccpay.http.SimpleApiCallback;
import com.garnorio.ccpay.http.Pair;

/**
 * 实名认证提交结果
 */
class AddAuthCallback extends SimpleApiCallback {

    final UserAuthActivity activity;

    AddAuthCallback(UserAuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        if (!activity.isFinishing()) {
            activity.onAuthSuccess((String) ((Pair) result).second);
        }
    }

    @Override
    public void onFailure(int errorCode, String message) {
        if (!activity.isFinishing()) {
            activity.onAuthFail(message);
        }
    }
}
