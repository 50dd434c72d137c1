package com.garnorio.ccpay.bean;

import org.json.JSONObject;

/**
 * 楼中的一条回复：回复者，被回复的人（可无），内容
 */
public class CommentReply {
    public String commentId;
    public String userId;
    public String userName;
    public String toUserId;
    public String toUserName;
    public String content;
    /** 毫秒 */
    public long createTime;

    public CommentReply(JSONObject json) {
        commentId = json.optString("commentId");
        userId = json.optString("userId");
        userName = json.optString("userName");
        toUserId = json.optString("toUserId");
        toUserName = json.optString("toUserName");
        content = json.optString("content");
        createTime = json.optLong("createTime");
    }
}
