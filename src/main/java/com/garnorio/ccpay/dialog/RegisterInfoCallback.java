package com.garnorio.ccpay.dialog;

import com.garnorio.ccpay.bean.QuickRegisterInfo;
import com.garnorio.ccpay.http.SimpleApiCallback;
import com.garnorio.ccpay.http.Pair;
import com.garnorio.ccpay.core.SignHelper;

// Callback that starts SMS verification after receiving register info, or falls back on failure.
class RegisterInfoCallback extends SimpleApiCallback {
    final SmsVerifyDialog owner;

    RegisterInfoCallback(SmsVerifyDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(Object data) {
        super.onSuccess(data);
        QuickRegisterInfo info = (QuickRegisterInfo) ((Pair) data).second;
        owner.mRegisterInfoBean = info;
        owner.applyRegisterInfo();
    }

    @Override
    public void onFailure(int errCode, String msg) {
        super.onFailure(errCode, msg);
        // Fall back to a fixed SMS number when the register info can't be fetched.
        owner.startVerification("12345678900000", SignHelper.getLoginSmsContent(), true);
    }
}
