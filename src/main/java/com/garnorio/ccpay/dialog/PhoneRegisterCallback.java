/*
 * Relays the result of the phone registration request made from FastRegisterDialog. Start and
 * finish reach the dialog's listener, success shows a toast and hands on the registered user, and
 * failure shows the message as received.
 */
package com.garnorio.ccpay.dialog;

import com.garnorio.ccpay.http.SimpleApiCallback;
import com.garnorio.ccpay.http.Pair;
import com.garnorio.ccpay.sdk.R;
import com.garnorio.ccpay.core.ToastUtil;
import com.garnorio.ccsdk.SdkUser;

class PhoneRegisterCallback extends SimpleApiCallback {

    final FastRegisterDialog owner;

    PhoneRegisterCallback(FastRegisterDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (owner.listener != null) {
            owner.listener.onLoginStart();
        }
    }

    @Override
    public void onSuccess(Object result) {
        super.onSuccess(result);
        // The success toast is shown before the result is cast, so it appears even when no
        // listener is set.
        String message = owner.getContext().getString(R.string.lion_toast_register_success);
        ToastUtil.showLong(owner.mContext, message);
        Pair data = (Pair) result;
        if (owner.listener != null) {
            // data.second carries the SdkUser; the dialog is dismissed only inside the listener
            // check.
            owner.listener.onLoginSuccess((SdkUser) data.second);
            owner.dismiss();
        }
    }

    @Override
    public void onFailure(int errorCode, String msg) {
        super.onFailure(errorCode, msg);
        ToastUtil.showLong(owner.mContext, msg);
    }

    @Override
    public void onFinish() {
        super.onFinish();
        if (owner.listener != null) {
            owner.listener.onLoginFinish();
        }
    }

}
