package com.garnorio.ccpay.bean;

import org.json.JSONObject;

import java.util.List;

/**
 * 社区帖子（主题）：标题、内容、图片或视频、作者、所在版块、赞和评论数
 */
public class SubjectBean {
    public String subjectId;
    public String title;
    public String content;
    /** 发表、最后回复时间（毫秒） */
    public long createTime;
    public long lastTime;
    public int praiseCount;
    public boolean praised;
    public int commentCount;
    /** 2 为视频帖 */
    public int type;
    /** 列表中的样式：0 文字，1 图片，2 视频 */
    public int itemType;
    public String videoCover;
    /** 精华帖 */
    public boolean essence;
    public List<SubjectImage> images;
    public User user;
    public Plate plate;

    public SubjectBean(JSONObject json) {
        subjectId = json.optString("subjectId");
        title = json.optString("title");
        content = json.optString("content");
        createTime = json.optLong("createTime");
        lastTime = json.optLong("lastTime");
        praiseCount = json.optInt("praiseCount");
        praised = json.optBoolean("praised");
        commentCount = json.optInt("commentCount");
        type = json.optInt("type");
        itemType = json.optInt("itemType");
        videoCover = json.optString("videoCover");
        essence = json.optBoolean("essence");
        images = SubjectImage.list(json.optJSONArray("images"));
        user = new User(json.optJSONObject("user"));
        plate = new Plate(json.optJSONObject("plate"));
    }

    /**
     * 发帖、评论的用户
     */
    public static class User {
        public String userId;
        public String avatar;
        public int level;
        public String displayName;
        /** 头衔及其图标 */
        public String honorName;
        public String honorIcon;

        public User(JSONObject json) {
            if (json == null) {
                json = new JSONObject();
            }
            userId = json.optString("userId");
            avatar = json.optString("avatar");
            level = json.optInt("level");
            displayName = json.optString("displayName");
            honorName = json.optString("honorName");
            honorIcon = json.optString("honorIcon");
        }
    }

    /**
     * 帖子所在的版块
     */
    public static class Plate {
        public String id;
        public String name;

        public Plate(JSONObject json) {
            if (json == null) {
                json = new JSONObject();
            }
            id = json.optString("id");
            name = json.optString("name");
        }
    }
}
