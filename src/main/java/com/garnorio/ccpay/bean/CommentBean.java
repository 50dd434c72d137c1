package com.garnorio.ccpay.bean;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 帖子的一条评论（一层楼）：内容、图片、作者、赞、楼中回复
 */
public class CommentBean {
    public String commentId;
    public String subjectId;
    public int floor;
    public String content;
    /** 毫秒 */
    public long createTime;
    public int praiseCount;
    public boolean praised;
    public boolean deleted;
    public List<SubjectImage> images;
    public int replyCount;
    /** 楼中最新的几条回复 */
    public List<CommentReply> replies = new ArrayList<>();
    public SubjectBean.User user;

    public CommentBean(JSONObject json) {
        commentId = json.optString("commentId");
        subjectId = json.optString("subjectId");
        floor = json.optInt("floor");
        content = json.optString("content");
        createTime = json.optLong("createTime");
        praiseCount = json.optInt("praiseCount");
        praised = json.optBoolean("praised");
        deleted = json.optBoolean("deleted");
        images = SubjectImage.list(json.optJSONArray("images"));
        replyCount = json.optInt("replyCount");
        JSONArray array = json.optJSONArray("replies");
        for (int i = 0; array != null && i < array.length(); i++) {
            replies.add(new CommentReply(array.optJSONObject(i)));
        }
        user = new SubjectBean.User(json.optJSONObject("user"));
    }
}
