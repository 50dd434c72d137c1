package com.garnorio.ccpay.app.user;

import com.garnorio.ccpay.http.SimpleApiCallback;
import com.garnorio.ccpay.http.Pair;

import org.json.JSONObject;

/**
 * 兑换优惠券的结果
 */
class ExchangeCouponCallback extends SimpleApiCallback {

    final MyWalletCouponActivity activity;

    ExchangeCouponCallback(MyWalletCouponActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        if (!activity.isFinishing()) {
            activity.onExchangeSuccess(((JSONObject) ((Pair) result).second).optString("msg"));
        }
    }

    @Override
    public void onFailure(int errorCode, String message) {
        if (!activity.isFinishing()) {
            activity.onExchangeFail(message);
        }
    }
}
