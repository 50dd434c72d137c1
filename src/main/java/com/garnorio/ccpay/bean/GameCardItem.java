package com.garnorio.ccpay.bean;

import org.json.JSONObject;

/**
 * 卡的一种面值
 */
public class GameCardItem {
    public String name;
    public String money;

    public GameCardItem(JSONObject json) {
        name = json.optString("name");
        money = json.optString("money");
    }
}
