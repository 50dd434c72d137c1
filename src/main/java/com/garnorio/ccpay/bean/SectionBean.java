package com.garnorio.ccpay.bean;

import org.json.JSONObject;

/**
 * 社区版块：名称、图标、今日帖数与总帖数
 */
public class SectionBean {
    public String id;
    public String name;
    public String icon;
    public int currentCount;
    public int totalCount;

    public SectionBean(JSONObject json) {
        id = json.optString("id");
        name = json.optString("name");
        icon = json.optString("icon");
        currentCount = json.optInt("currentCount");
        totalCount = json.optInt("totalCount");
    }
}
