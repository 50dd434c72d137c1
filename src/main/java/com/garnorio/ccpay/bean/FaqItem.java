package com.garnorio.ccpay.bean;

import org.json.JSONObject;

/**
 * CN: 常见问题中的一问一答
 */
public class FaqItem {
    public String title;
    public String content;

    public FaqItem(JSONObject row) {
        title = row.optString("title");
        content = row.optString("content");
    }
}
