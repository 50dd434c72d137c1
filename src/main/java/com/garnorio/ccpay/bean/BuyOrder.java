package com.garnorio.ccpay.bean;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * 订单（v3.sdk.createCustomBuyOrder 等的返回），作为 Intent 的 "data" 传给支付页
 */
public class BuyOrder implements Serializable {
    private static final long serialVersionUID = 1L;
    public String transactionNo;

    public BuyOrder(JSONObject results) {
        transactionNo = results.optString("transactionNo");
    }
}
