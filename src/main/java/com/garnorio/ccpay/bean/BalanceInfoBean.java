package com.garnorio.ccpay.bean;

import org.json.JSONObject;

/**
 * 平台币支付前的余额检查：余额、应付金额、订单名称
 */
public class BalanceInfoBean {
    public double balance;
    public double price;
    public String orderName;

    public BalanceInfoBean(JSONObject results) {
        balance = results.optDouble("balance", 0);
        price = results.optDouble("price", 0);
        orderName = results.optString("orderName");
    }
}
