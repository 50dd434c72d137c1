package com.garnorio.ccpay.bean;

import org.json.JSONObject;

/**
 * CN: 系统消息：标题、摘要、时间和内容页地址
 */
public class SystemMessage {
    public String title;
    public String description;
    public String time;
    public String link;

    public SystemMessage(JSONObject data) {
        title = data.optString("title");
        description = data.optString("description");
        time = data.optString("time");
        link = data.optString("link");
    }
}
