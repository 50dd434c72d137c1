package com.garnorio.ccpay.bean;

import org.json.JSONObject;

/**
 * 版块置顶的公告帖
 */
public class NoticeBean {
    public String id;
    public String title;

    public NoticeBean(JSONObject json) {
        id = json.optString("id");
        title = json.optString("title");
    }
}
