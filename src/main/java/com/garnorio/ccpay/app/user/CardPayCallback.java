package com.garnorio.ccpay.app.user;

import android.app.Activity;

import com.garnorio.ccpay.core.ToastUtil;
import com.garnorio.ccpay.http.SimpleApiCallback;
import com.garnorio.ccpay.observer.PayResultManager;

/**
 * CN: 充值卡/点卡提交的结果：提交成功交给支付页去核对订单（结果码 200）；失败提示服务器的消息，留在本页
 */
class CardPayCallback extends SimpleApiCallback {

    private final Activity activity;

    CardPayCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        activity.finish();
        PayResultManager.getInstance().onPayResult(200);
    }

    @Override
    public void onFailure(int errorCode, String message) {
        ToastUtil.showShort(activity, message);
    }
}
