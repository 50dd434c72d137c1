package com.garnorio.ccpay.bean;

import org.json.JSONObject;

/**
 * 我的优惠券的一张（有效/过期列表）
 */
public class CouponInfo {
    public String title;
    public String packageTitle;
    public String useNotice;
    /** 有效期（毫秒） */
    public long time;
    /** 0 可使用，1 即将过期，2 已过期 */
    public int status;

    public CouponInfo(JSONObject json) {
        title = json.optString("title");
        packageTitle = json.optString("packageTitle");
        useNotice = json.optString("useNotice");
        time = json.optLong("time");
        status = json.optInt("status");
    }
}
