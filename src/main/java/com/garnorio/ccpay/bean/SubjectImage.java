package com.garnorio.ccpay.bean;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 帖子或评论中的一张图片（视频帖另有视频地址）
 */
public class SubjectImage {
    public String imageUrl;
    public String videoUrl;

    public SubjectImage(JSONObject json) {
        imageUrl = json.optString("imageUrl");
        videoUrl = json.optString("videoUrl");
    }

    /** JSON 数组转成列表，没有时为空列表 */
    static List<SubjectImage> list(JSONArray array) {
        List<SubjectImage> list = new ArrayList<>();
        for (int i = 0; array != null && i < array.length(); i++) {
            list.add(new SubjectImage(array.optJSONObject(i)));
        }
        return list;
    }
}
