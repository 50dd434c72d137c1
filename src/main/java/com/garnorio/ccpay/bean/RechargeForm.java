package com.garnorio.ccpay.bean;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 平台币充值表单（v3.sdk.rechargeForm）：可选金额、活动标题与内容
 */
public class RechargeForm {
    public List<String> amounts = new ArrayList<>();
    public String activityTitle;
    public String activityContent;

    public RechargeForm(JSONObject results) {
        JSONArray array = results.optJSONArray("amounts");
        for (int i = 0; array != null && i < array.length(); i++) {
            amounts.add(array.optString(i));
        }
        activityTitle = results.optString("activityTitle");
        activityContent = results.optString("activityContent");
    }
}
