package com.garnorio.ccpay.bean;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * CN: 常见问题的一个分组：服务端按行返回问题，客户端按 groupId 归组
 */
public class FaqGroup {
    public String groupId;
    public String title;
    public List<FaqItem> items = new ArrayList<>();

    public FaqGroup(JSONObject row) {
        groupId = row.optString("groupId");
        title = row.optString("groupTitle");
    }
}
