package com.garnorio.ccpay.dialog;

import com.garnorio.ccpay.bean.LoginResultBean;
import com.garnorio.ccpay.http.SimpleApiCallback;
import com.garnorio.ccpay.http.Pair;
import com.garnorio.ccsdk.SdkUser;

// Callback that notifies the verify dialog of success, retries on error, or fails.
class SmsSendCallback extends SimpleApiCallback {
    final SmsVerifyDialog owner;

    SmsSendCallback(SmsVerifyDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(Object data) {
        super.onSuccess(data);
        if (owner.callback != null) {
            Pair pair = (Pair) data;
            owner.callback.onVerifyPassed((SdkUser) pair.second, ((LoginResultBean) pair.second).account, ((LoginResultBean) pair.second).pwd);
        }
    }

    @Override
    public void onFailure(int errCode, String msg) {
        super.onFailure(errCode, msg);
        if (msg.startsWith("10105==")) {
            msg = msg.substring("10105==".length());
            owner.onSmsFailed(owner.phone, msg);
        } else {
            owner.scheduleRetry();
        }
    }
}
