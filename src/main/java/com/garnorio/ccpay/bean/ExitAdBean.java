package com.garnorio.ccpay.bean;

import org.json.JSONObject;

/**
 * 退出游戏对话框的广告
 */
public class ExitAdBean {
    public String imageUrl;
    public String clickTarget;

    public ExitAdBean(JSONObject results) {
        imageUrl = results.optString("imageUrl");
        clickTarget = results.optString("clickTarget");
    }
}
