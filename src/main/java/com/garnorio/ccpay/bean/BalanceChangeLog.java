package com.garnorio.ccpay.bean;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * 账户流水的一条记录，作为 Intent 的 "data" 传给流水详情页
 */
public class BalanceChangeLog implements Serializable {
    private static final long serialVersionUID = 1L;
    public String type;
    public String amount;
    /** 时间（毫秒） */
    public long time;

    public BalanceChangeLog(JSONObject json) {
        type = json.optString("type");
        amount = json.optString("amount");
        time = json.optLong("time");
    }
}
