package com.garnorio.ccpay.bean;

import org.json.JSONObject;

/**
 * 订单可用的优惠券（v3.sdk.availableCouponList）
 */
public class Coupon {
    public String couponId;
    public double amount;
    public String validTime;
    public String packageTitle;
    /** 最低消费金额 */
    public String minAmount;

    public Coupon(JSONObject json) {
        couponId = json.optString("couponId");
        amount = json.optDouble("amount", 0);
        validTime = json.optString("validTime");
        packageTitle = json.optString("packageTitle");
        minAmount = json.optString("minAmount");
    }
}
