package com.garnorio.ccpay.bean;

import org.json.JSONObject;

/**
 * 订单支付状态（v3.payment.checkOrderPaid）
 */
public class PaymentStatus {
    public boolean paid;

    public PaymentStatus(JSONObject results) {
        paid = results.optBoolean("paid");
    }
}
