/*
 * Reports the result of SetPwdDialog's password reset request: success shows a toast and calls
 * onPasswordChanged, and failure shows the returned message.
 */
package com.garnorio.ccpay.dialog;

import com.garnorio.ccpay.http.SimpleApiCallback;
import com.garnorio.ccpay.sdk.R;
import com.garnorio.ccpay.core.ToastUtil;

class SetPwdCallback extends SimpleApiCallback {

    final SetPwdDialog owner;

    SetPwdCallback(SetPwdDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(Object result) {
        super.onSuccess(result);
        String msg = owner.mContext.getString(R.string.lion_toast_change_pwd_success);
        ToastUtil.showLong(owner.mContext, msg);
        // This callback does not dismiss the dialog; with no listener, as after dismiss, success
        // only shows the toast.
        if (owner.listener != null) {
            owner.listener.onPasswordChanged();
        }
    }

    @Override
    public void onFailure(int errorCode, String msg) {
        super.onFailure(errorCode, msg);
        ToastUtil.showLong(owner.mContext, msg);
    }

}
