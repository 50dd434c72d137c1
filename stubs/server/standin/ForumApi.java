package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static standin.CcpayApi.orEmpty;
import static standin.CcpayApi.result;
import static standin.CcpayApi.str;

/**
 * 替身（stand-in）的社区论坛部分：代替拿不到的 ccpay 服务器的论坛接口和图片上传服务器。
 * 版块（及关注者）、帖子、评论（楼层）、楼中回复、赞（每人一次）、上传的图片都在内存里，
 * 开始时从 seed.json 的 "forum" 读入一个版块和几个帖子；种子里的图片、视频由本类生成（纯色小图、只有文件头的 mp4）。
 * 图片和视频都由 GET /forum/img/编号 取回。所有入口都在本对象上同步。
 */
class ForumApi {
    /** 由本类处理的接口 */
    static final Set<String> NAMES = new HashSet<>(Arrays.asList("v3.forum.sectionDetailForSdk",
            "v3.forum.subjectListBySection", "v3.forum.recommendSubjectList", "v3.forum.subjectDetail",
            "v3.forum.subjectCommentList", "v3.forum.subjectCommentDetail", "v3.forum.subjectCommentReplyList",
            "v3.forum.postSubjectCommentReply", "v3.forum.postSubjectComment", "v3.forum.postCommonSubject",
            "v3.forum.subjectPraise", "v3.forum.subjectCommentPraise", "v3.search.forumSubject",
            "v3.user.hasFollowForumSectionApp", "v3.user.addFollowForumSectionApp",
            "v3.user.cancelFollowForumSectionApp"));
    private static final String UPLOAD = "v3.file.uploadImage";
    /** 每个请求都带的公共参数；关注接口里其余那个参数就是版块编号 */
    private static final Set<String> COMMON = new HashSet<>(Arrays.asList("apiKey", "developerKey", "packageId",
            "user_id", "sdk_packageName", "sdk_versionCode", "channelId", "token"));
    /** 评论列表里每层带的最新回复条数 */
    private static final int LATEST_REPLIES = 3;
    private static final long HOUR = 60L * 60 * 1000;
    /** 只有 ftyp 盒子的 mp4 文件头（替身视频） */
    private static final byte[] MP4 = {0, 0, 0, 24, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0,
            'i', 's', 'o', 'm', 'm', 'p', '4', '1'};

    private static class Section {
        String id, appId, name, icon;
        final Set<String> followers = new HashSet<>(); // 用户名
    }

    private static class Subject {
        String id, sectionId, author, title, content, videoId;
        long createTime, lastTime;
        int type;
        boolean essence, notice;
        List<String> mediaIds = new ArrayList<>();
        final Set<String> praisedBy = new HashSet<>();
        final List<Comment> comments = new ArrayList<>();
    }

    private static class Comment {
        String id, subjectId, author, content;
        int floor;
        long createTime;
        boolean deleted;
        List<String> mediaIds = new ArrayList<>();
        final Set<String> praisedBy = new HashSet<>();
        final List<Reply> replies = new ArrayList<>();
    }

    private static class Reply {
        String author, toUser, content; // 用户名；toUser 可为 null
        long createTime;
    }

    private static class Media {
        final byte[] bytes;
        final String type;
        final boolean uploaded;

        Media(byte[] bytes, String type, boolean uploaded) {
            this.bytes = bytes;
            this.type = type;
            this.uploaded = uploaded;
        }
    }

    private final String base;
    /** 用户名 -> {用户 id, 显示名}，没有该账号为 null */
    private final Function<String, String[]> users;
    private final Map<String, Section> sections = new LinkedHashMap<>();
    private final Map<String, Subject> subjects = new LinkedHashMap<>();
    private final Map<String, Comment> comments = new HashMap<>();
    private final Map<String, Media> media = new HashMap<>();
    private final Map<String, String> userNames = new HashMap<>();     // 见过的用户 id -> 用户名
    private final Map<String, JsonObject> profiles = new HashMap<>();  // 用户名 -> {level, honorName, honorIcon}
    private long lastId = 1000;

    ForumApi(String base, JsonObject seed, Function<String, String[]> users) {
        this.base = base;
        this.users = users;
        if (seed == null) {
            return;
        }
        long now = System.currentTimeMillis();
        if (seed.has("users")) {
            for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("users").entrySet()) {
                profiles.put(e.getKey(), e.getValue().getAsJsonObject());
            }
        }
        for (JsonElement e : seed.getAsJsonArray("sections")) {
            JsonObject o = e.getAsJsonObject();
            Section s = new Section();
            s.id = str(o, "id");
            s.appId = str(o, "app_id");
            s.name = str(o, "name");
            s.icon = seedImage(str(o, "icon"));
            for (JsonElement f : array(o, "followers")) {
                s.followers.add(f.getAsString());
            }
            sections.put(s.id, s);
        }
        for (JsonElement e : seed.getAsJsonArray("subjects")) {
            JsonObject o = e.getAsJsonObject();
            Subject s = new Subject();
            s.id = str(o, "id");
            s.sectionId = str(o, "section");
            s.author = known(str(o, "user"));
            s.title = str(o, "title");
            s.content = str(o, "content").replace("{base}", base);
            s.createTime = s.lastTime = now - (long) (o.get("hours_ago").getAsDouble() * HOUR);
            s.type = o.has("type") ? o.get("type").getAsInt() : 0;
            s.essence = o.has("essence") && o.get("essence").getAsBoolean();
            s.notice = o.has("notice") && o.get("notice").getAsBoolean();
            for (JsonElement m : array(o, "images")) {
                s.mediaIds.add(seedImage(m.getAsString()));
            }
            if (o.has("video")) {
                s.videoId = str(o, "video");
                media.put(s.videoId, new Media(MP4, "video/mp4", false));
            }
            subjects.put(s.id, s);
        }
        for (JsonElement e : seed.getAsJsonArray("comments")) {
            JsonObject o = e.getAsJsonObject();
            Subject s = subjects.get(str(o, "subject"));
            Comment c = addComment(s, known(str(o, "user")), str(o, "content"),
                    now - (long) (o.get("hours_ago").getAsDouble() * HOUR));
            if (o.has("id")) {
                comments.remove(c.id);
                c.id = str(o, "id");
                comments.put(c.id, c);
            }
            c.deleted = o.has("deleted") && o.get("deleted").getAsBoolean();
            for (JsonElement r : array(o, "replies")) {
                JsonObject ro = r.getAsJsonObject();
                addReply(c, known(str(ro, "user")), ro.has("to") ? known(str(ro, "to")) : null, str(ro, "content"),
                        now - (long) (ro.get("hours_ago").getAsDouble() * HOUR));
            }
        }
    }

    /** 处理一个论坛接口；user 是当前会话的用户名，没有会话为 null */
    synchronized JsonObject call(String name, JsonObject p, String user) {
        if (user != null) {
            known(user);
        }
        switch (name) {
            case "v3.forum.sectionDetailForSdk": return sectionDetail(p);
            case "v3.forum.subjectListBySection": return subjectList(p, user);
            case "v3.forum.recommendSubjectList": return notices(p);
            case "v3.forum.subjectDetail": return subjectDetail(p, user);
            case "v3.forum.subjectCommentList": return commentList(p, user);
            case "v3.forum.subjectCommentDetail": return commentDetail(p, user);
            case "v3.forum.subjectCommentReplyList": return replyList(p);
            case "v3.search.forumSubject": return search(p, user);
            default: break;
        }
        if (user == null) {
            return result(1009, "请先登录", null);
        }
        switch (name) {
            case "v3.forum.postSubjectCommentReply": return postReply(p, user);
            case "v3.forum.postSubjectComment": return postComment(p, user);
            case "v3.forum.postCommonSubject": return postSubject(p, user);
            case "v3.forum.subjectPraise": return praiseSubject(p, user);
            case "v3.forum.subjectCommentPraise": return praiseComment(p, user);
            case "v3.user.hasFollowForumSectionApp":
            case "v3.user.addFollowForumSectionApp":
            case "v3.user.cancelFollowForumSectionApp": return follow(name, p, user);
            default: return result(404, "未知接口", null);
        }
    }

    /**
     * 图片上传：multipart 表单，data 为 v3.file.uploadImage 的请求（签名要对），image 为文件。
     * 回答 {"v3.file.uploadImage": {..., "results": {"id", "previewUrl"}}}
     */
    synchronized String upload(String contentType, byte[] body) {
        Map<String, byte[]> parts = multipart(contentType, body);
        JsonObject answer = new JsonObject();
        JsonObject p = new JsonObject();
        try {
            byte[] data = parts.get("data");
            JsonElement e = JsonParser.parseString(data == null ? "" : new String(data, StandardCharsets.UTF_8));
            if (e.isJsonObject() && e.getAsJsonObject().get(UPLOAD) instanceof JsonObject) {
                p = e.getAsJsonObject().getAsJsonObject(UPLOAD);
            }
        } catch (RuntimeException ignored) {
            // 不是 JSON：按签名错误回答
        }
        byte[] image = parts.get("image");
        if (!CcpayApi.sign(UPLOAD, p).equals(str(p, "token"))) {
            answer.add(UPLOAD, result(1001, "签名错误", null));
        } else if (image == null || image.length == 0) {
            answer.add(UPLOAD, result(3007, "请选择图片", null));
        } else {
            String id = "u" + (++lastId);
            media.put(id, new Media(image, imageType(image), true));
            JsonObject r = new JsonObject();
            r.addProperty("id", id);
            r.addProperty("previewUrl", mediaUrl(id));
            answer.add(UPLOAD, result(200, "上传成功", r));
        }
        return answer.toString();
    }

    /** 取回图片/视频：{内容类型, 字节}，没有为 null */
    synchronized Object[] media(String id) {
        Media m = media.get(id);
        return m == null ? null : new Object[]{m.type, m.bytes};
    }

    // ---- 给测试用的入口 ----

    /** 以该用户身份在版块里发一个普通帖子，返回帖子编号 */
    synchronized String addSubject(String sectionId, String username, String title, String content) {
        return newSubject(sections.get(sectionId), known(username), title, content, new ArrayList<>()).id;
    }

    /** 以该用户身份评论帖子，返回评论编号 */
    synchronized String addComment(String subjectId, String username, String content) {
        return addComment(subjects.get(subjectId), known(username), content, System.currentTimeMillis()).id;
    }

    /** 版块里的帖子标题（不含公告），最近活动的在前 */
    synchronized List<String> subjectTitles(String sectionId) {
        List<String> titles = new ArrayList<>();
        for (Subject s : subjectsOf(sectionId, x -> !x.notice)) {
            titles.add(s.title);
        }
        return titles;
    }

    /** 帖子的评论内容，按楼层 */
    synchronized List<String> commentContents(String subjectId) {
        List<String> list = new ArrayList<>();
        for (Comment c : subjects.get(subjectId).comments) {
            list.add(c.content);
        }
        return list;
    }

    /** 评论的楼中回复内容，按时间 */
    synchronized List<String> replyContents(String commentId) {
        List<String> list = new ArrayList<>();
        for (Reply r : comments.get(commentId).replies) {
            list.add(r.content);
        }
        return list;
    }

    /** 帖子或评论的赞数 */
    synchronized int praiseCount(String id) {
        return subjects.containsKey(id) ? subjects.get(id).praisedBy.size() : comments.get(id).praisedBy.size();
    }

    synchronized boolean follows(String username, String sectionId) {
        return sections.get(sectionId).followers.contains(username);
    }

    /** 上传（不含种子）的图片数 */
    synchronized int uploadCount() {
        return (int) media.values().stream().filter(m -> m.uploaded).count();
    }

    // ---- 接口 ----

    private JsonObject sectionDetail(JsonObject p) {
        for (Section s : sections.values()) {
            if (s.appId.equals(str(p, "app_id"))) {
                long today = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
                JsonObject r = new JsonObject();
                r.addProperty("id", s.id);
                r.addProperty("name", s.name);
                r.addProperty("icon", mediaUrl(s.icon));
                r.addProperty("currentCount", subjectsOf(s.id, x -> x.createTime >= today).size());
                r.addProperty("totalCount", subjectsOf(s.id, x -> true).size());
                return result(200, "获取成功", r);
            }
        }
        return result(3002, "版块不存在", null);
    }

    private JsonObject subjectList(JsonObject p, String user) {
        Section section = sections.get(str(p, "section_id"));
        if (section == null) {
            return result(3002, "版块不存在", null);
        }
        String slug = orEmpty(str(p, "subject_slug"));
        Predicate<Subject> filter;
        switch (slug) {
            case "": filter = s -> !s.notice; break;
            case "v3-recommend-new": filter = s -> !s.notice && s.essence; break;
            case "v3-video-new": filter = s -> !s.notice && s.type == 2; break;
            default: return result(3010, "未知的帖子分类", null);
        }
        return result(200, "获取成功", subjectArray(page(subjectsOf(section.id, filter), p), user));
    }

    private JsonObject notices(JsonObject p) {
        Section section = sections.get(str(p, "section_id"));
        if (section == null) {
            return result(3002, "版块不存在", null);
        }
        JsonArray a = new JsonArray();
        for (Subject s : subjectsOf(section.id, x -> x.notice)) {
            JsonObject o = new JsonObject();
            o.addProperty("id", s.id);
            o.addProperty("title", s.title);
            a.add(o);
        }
        return result(200, "获取成功", a);
    }

    private JsonObject subjectDetail(JsonObject p, String user) {
        Subject s = subjects.get(str(p, "subject_id"));
        return s == null ? result(3000, "帖子不存在", null) : result(200, "获取成功", subjectJson(s, user));
    }

    private JsonObject commentList(JsonObject p, String user) {
        Subject s = subjects.get(str(p, "subject_id"));
        if (s == null) {
            return result(3000, "帖子不存在", null);
        }
        List<Comment> list = new ArrayList<>(s.comments);
        if ("floor_desc".equals(str(p, "order_type"))) {
            list.sort(Comparator.comparingInt((Comment c) -> c.floor).reversed());
        }
        JsonArray a = new JsonArray();
        for (Comment c : page(list, p)) {
            a.add(commentJson(c, user));
        }
        return result(200, "获取成功", a);
    }

    private JsonObject commentDetail(JsonObject p, String user) {
        Comment c = comments.get(str(p, "comment_id"));
        return c == null ? result(3000, "评论不存在", null) : result(200, "获取成功", commentJson(c, user));
    }

    private JsonObject replyList(JsonObject p) {
        Comment c = comments.get(str(p, "comment_id"));
        if (c == null) {
            return result(3000, "评论不存在", null);
        }
        JsonArray a = new JsonArray();
        for (Reply r : page(c.replies, p)) {
            a.add(replyJson(c, r));
        }
        return result(200, "获取成功", a);
    }

    private JsonObject postReply(JsonObject p, String user) {
        Comment c = comments.get(str(p, "comment_id"));
        String content = orEmpty(str(p, "reply_content")).trim();
        // 客户端以 "-1" 表示回复这条评论本身，不指向某个用户
        String toId = "-1".equals(str(p, "reply_to_user_id")) ? "" : orEmpty(str(p, "reply_to_user_id"));
        if (c == null) {
            return result(3000, "评论不存在", null);
        }
        if (c.deleted) {
            return result(3004, "该评论已删除", null);
        }
        if (content.isEmpty() || content.length() > 1000) {
            return result(3005, "回复内容请输入1~1000个字", null);
        }
        if (!toId.isEmpty() && !userNames.containsKey(toId)) {
            return result(3003, "被回复的用户不存在", null);
        }
        Reply r = addReply(c, user, toId.isEmpty() ? null : userNames.get(toId), content, System.currentTimeMillis());
        subjects.get(c.subjectId).lastTime = r.createTime;
        return result(200, "回复成功", replyJson(c, r));
    }

    private JsonObject postComment(JsonObject p, String user) {
        Subject s = subjects.get(str(p, "subject_id"));
        String content = orEmpty(str(p, "comment_content")).trim();
        List<String> ids = mediaIds(str(p, "comment_media_list"));
        if (s == null) {
            return result(3000, "帖子不存在", null);
        }
        if (ids == null) {
            return result(3006, "图片不存在", null);
        }
        if ((content.isEmpty() && ids.isEmpty()) || content.length() > 1000) {
            return result(3005, "评论内容请输入1~1000个字", null);
        }
        Comment c = addComment(s, user, content, System.currentTimeMillis());
        c.mediaIds = ids;
        return result(200, "评论成功", commentJson(c, user));
    }

    private JsonObject postSubject(JsonObject p, String user) {
        Section section = sections.get(str(p, "section_id"));
        String title = orEmpty(str(p, "subject_title")).trim();
        String content = orEmpty(str(p, "subject_content")).trim();
        List<String> ids = mediaIds(str(p, "subject_media_list"));
        if (section == null) {
            return result(3002, "版块不存在", null);
        }
        if (title.length() < 2 || title.length() > 30) {
            return result(3008, "标题请输入2~30个字", null);
        }
        if (content.length() < 5 || content.length() > 1000) {
            return result(3009, "内容请输入5~1000个字", null);
        }
        if (ids == null) {
            return result(3006, "图片不存在", null);
        }
        return result(200, "发帖成功", subjectJson(newSubject(section, user, title, content, ids), user));
    }

    private JsonObject praiseSubject(JsonObject p, String user) {
        Subject s = subjects.get(str(p, "subject_id"));
        if (s == null) {
            return result(3000, "帖子不存在", null);
        }
        if (!s.praisedBy.add(user)) {
            return result(8000, "已经赞过了", null);
        }
        return result(200, "点赞成功", new JsonPrimitive(String.valueOf(s.praisedBy.size())));
    }

    private JsonObject praiseComment(JsonObject p, String user) {
        Comment c = comments.get(str(p, "comment_id"));
        if (c == null) {
            return result(3000, "评论不存在", null);
        }
        if (c.deleted) {
            return result(3004, "该评论已删除", null);
        }
        if (!c.praisedBy.add(user)) {
            return result(10001, "已经赞过了", null);
        }
        return result(200, "点赞成功", new JsonPrimitive(String.valueOf(c.praisedBy.size())));
    }

    private JsonObject search(JsonObject p, String user) {
        String sectionId = orEmpty(str(p, "section_id"));
        String q = orEmpty(str(p, "q")).trim().toLowerCase(Locale.ROOT);
        if (q.isEmpty()) {
            return result(3011, "请输入搜索关键词", null);
        }
        if (!sectionId.isEmpty() && !sections.containsKey(sectionId)) {
            return result(3002, "版块不存在", null);
        }
        List<Subject> found = new ArrayList<>();
        for (Subject s : subjects.values()) {
            if ((sectionId.isEmpty() || s.sectionId.equals(sectionId))
                    && (s.title.toLowerCase(Locale.ROOT).contains(q) || s.content.toLowerCase(Locale.ROOT).contains(q))) {
                found.add(s);
            }
        }
        found.sort(Comparator.comparingLong((Subject s) -> s.lastTime).reversed());
        return result(200, "搜索成功", subjectArray(page(found, p), user));
    }

    /** 关注：参数是 {键: 版块编号}，键由客户端定（section_id 或其他），取公共参数之外的那个 */
    private JsonObject follow(String name, JsonObject p, String user) {
        String sectionId = str(p, "section_id");
        for (String key : p.keySet()) {
            if (sectionId == null && !COMMON.contains(key)) {
                sectionId = str(p, key);
            }
        }
        Section s = sections.get(sectionId);
        if (s == null) {
            return result(3002, "版块不存在", null);
        }
        switch (name) {
            case "v3.user.hasFollowForumSectionApp":
                return result(200, "获取成功", new JsonPrimitive(s.followers.contains(user) ? 1 : 0));
            case "v3.user.addFollowForumSectionApp":
                return s.followers.add(user) ? result(200, "关注成功", null) : result(20, "已关注", null);
            default:
                return s.followers.remove(user) ? result(200, "已取消关注", null) : result(8, "尚未关注", null);
        }
    }

    // ---- 数据 ----

    private Subject newSubject(Section section, String user, String title, String content, List<String> ids) {
        Subject s = new Subject();
        s.id = String.valueOf(++lastId);
        s.sectionId = section.id;
        s.author = user;
        s.title = title;
        s.content = content;
        s.mediaIds = ids;
        s.createTime = s.lastTime = System.currentTimeMillis();
        subjects.put(s.id, s);
        return s;
    }

    private Comment addComment(Subject s, String user, String content, long time) {
        Comment c = new Comment();
        c.id = String.valueOf(++lastId);
        c.subjectId = s.id;
        c.author = user;
        c.content = content;
        c.floor = s.comments.size() + 1;
        c.createTime = time;
        s.comments.add(c);
        s.lastTime = Math.max(s.lastTime, time);
        comments.put(c.id, c);
        return c;
    }

    private Reply addReply(Comment c, String user, String toUser, String content, long time) {
        Reply r = new Reply();
        r.author = user;
        r.toUser = toUser;
        r.content = content;
        r.createTime = time;
        c.replies.add(r);
        return r;
    }

    /** 版块里符合条件的帖子，最近活动的在前 */
    private List<Subject> subjectsOf(String sectionId, Predicate<Subject> filter) {
        List<Subject> list = new ArrayList<>();
        for (Subject s : subjects.values()) {
            if (s.sectionId.equals(sectionId) && filter.test(s)) {
                list.add(s);
            }
        }
        list.sort(Comparator.comparingLong((Subject s) -> s.lastTime).reversed());
        return list;
    }

    /** 第 page 页（从 1 起），每页 page_size 条（默认 10） */
    private static <T> List<T> page(List<T> list, JsonObject p) {
        int page = Math.max(1, number(str(p, "page"), 1));
        int size = Math.max(1, number(str(p, "page_size"), 10));
        int from = (int) Math.min(list.size(), (long) (page - 1) * size);
        return list.subList(from, Math.min(list.size(), from + size));
    }

    /** 逗号分隔的文件编号；有不存在的编号为 null */
    private List<String> mediaIds(String list) {
        List<String> ids = new ArrayList<>();
        for (String id : orEmpty(list).split(",")) {
            if (!id.trim().isEmpty()) {
                if (!media.containsKey(id.trim())) {
                    return null;
                }
                ids.add(id.trim());
            }
        }
        return ids;
    }

    // ---- JSON ----

    private JsonArray subjectArray(List<Subject> list, String user) {
        JsonArray a = new JsonArray();
        for (Subject s : list) {
            a.add(subjectJson(s, user));
        }
        return a;
    }

    private JsonObject subjectJson(Subject s, String user) {
        JsonObject o = new JsonObject();
        o.addProperty("subjectId", s.id);
        o.addProperty("title", s.title);
        o.addProperty("content", s.content);
        o.addProperty("createTime", s.createTime);
        o.addProperty("lastTime", s.lastTime);
        o.addProperty("praiseCount", s.praisedBy.size());
        o.addProperty("praised", s.praisedBy.contains(user));
        o.addProperty("commentCount", s.comments.size());
        o.addProperty("type", s.type);
        o.addProperty("itemType", s.type == 2 ? 2 : s.mediaIds.isEmpty() ? 0 : 1);
        o.addProperty("videoCover", s.type == 2 && !s.mediaIds.isEmpty() ? mediaUrl(s.mediaIds.get(0)) : "");
        o.addProperty("essence", s.essence);
        JsonArray images = images(s.mediaIds);
        if (s.videoId != null && images.size() > 0) {
            images.get(0).getAsJsonObject().addProperty("videoUrl", mediaUrl(s.videoId));
        }
        o.add("images", images);
        o.add("user", userJson(s.author));
        JsonObject plate = new JsonObject();
        plate.addProperty("id", s.sectionId);
        plate.addProperty("name", sections.get(s.sectionId).name);
        o.add("plate", plate);
        return o;
    }

    /** 已删除的评论不给内容和图片 */
    private JsonObject commentJson(Comment c, String user) {
        JsonObject o = new JsonObject();
        o.addProperty("commentId", c.id);
        o.addProperty("subjectId", c.subjectId);
        o.addProperty("floor", c.floor);
        o.addProperty("content", c.deleted ? "" : c.content);
        o.addProperty("createTime", c.createTime);
        o.addProperty("praiseCount", c.praisedBy.size());
        o.addProperty("praised", c.praisedBy.contains(user));
        o.addProperty("deleted", c.deleted);
        o.add("images", images(c.deleted ? new ArrayList<>() : c.mediaIds));
        o.addProperty("replyCount", c.replies.size());
        JsonArray replies = new JsonArray();
        for (Reply r : c.replies.subList(Math.max(0, c.replies.size() - LATEST_REPLIES), c.replies.size())) {
            replies.add(replyJson(c, r));
        }
        o.add("replies", replies);
        o.add("user", userJson(c.author));
        return o;
    }

    private JsonObject replyJson(Comment c, Reply r) {
        JsonObject o = new JsonObject();
        o.addProperty("commentId", c.id);
        JsonObject from = userJson(r.author);
        JsonObject to = r.toUser == null ? null : userJson(r.toUser);
        o.addProperty("userId", str(from, "userId"));
        o.addProperty("userName", str(from, "displayName"));
        o.addProperty("toUserId", to == null ? "" : str(to, "userId"));
        o.addProperty("toUserName", to == null ? "" : str(to, "displayName"));
        o.addProperty("content", r.content);
        o.addProperty("createTime", r.createTime);
        return o;
    }

    /** 用户：编号与显示名来自账号（有昵称用昵称），等级与头衔来自种子（默认 1 级、无头衔） */
    private JsonObject userJson(String username) {
        String[] u = users.apply(username);
        JsonObject profile = profiles.getOrDefault(username, new JsonObject());
        JsonObject o = new JsonObject();
        o.addProperty("userId", u == null ? "" : u[0]);
        o.addProperty("avatar", profile.has("avatar") ? mediaUrl(seedImage(str(profile, "avatar"))) : "");
        o.addProperty("level", profile.has("level") ? profile.get("level").getAsInt() : 1);
        o.addProperty("displayName", u == null ? username : u[1]);
        o.addProperty("honorName", profile.has("honorName") ? str(profile, "honorName") : "");
        o.addProperty("honorIcon", profile.has("honorIcon") ? mediaUrl(seedImage(str(profile, "honorIcon"))) : "");
        return o;
    }

    private JsonArray images(List<String> ids) {
        JsonArray a = new JsonArray();
        for (String id : ids) {
            JsonObject o = new JsonObject();
            o.addProperty("imageUrl", mediaUrl(id));
            o.addProperty("videoUrl", "");
            a.add(o);
        }
        return a;
    }

    private String mediaUrl(String id) {
        return base + "/forum/img/" + id;
    }

    /** 记下该用户的编号（回复某人时按编号找回用户名），返回用户名 */
    private String known(String username) {
        String[] u = users.apply(username);
        if (u != null) {
            userNames.put(u[0], username);
        }
        return username;
    }

    /** 种子图片：第一次用到时生成一张纯色 PNG（颜色由名字定），返回其编号 */
    private String seedImage(String name) {
        if (!media.containsKey(name)) {
            BufferedImage image = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
            Graphics g = image.getGraphics();
            g.setColor(new Color(name.hashCode() & 0xffffff));
            g.fillRect(0, 0, 8, 8);
            g.dispose();
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            try {
                ImageIO.write(image, "png", png);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            media.put(name, new Media(png.toByteArray(), "image/png", false));
        }
        return name;
    }

    /** 由文件头判断图片类型 */
    private static String imageType(byte[] b) {
        if (b.length > 3 && (b[0] & 0xff) == 0x89 && b[1] == 'P' && b[2] == 'N' && b[3] == 'G') {
            return "image/png";
        }
        if (b.length > 2 && (b[0] & 0xff) == 0xff && (b[1] & 0xff) == 0xd8) {
            return "image/jpeg";
        }
        if (b.length > 3 && b[0] == 'G' && b[1] == 'I' && b[2] == 'F') {
            return "image/gif";
        }
        return "application/octet-stream";
    }

    /** 解析 multipart/form-data：字段名 -> 内容字节 */
    static Map<String, byte[]> multipart(String contentType, byte[] body) {
        Map<String, byte[]> parts = new HashMap<>();
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(orEmpty(contentType));
        if (!b.find()) {
            return parts;
        }
        // ISO-8859-1 一字节对一字符，切开后再原样转回字节
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split(Pattern.quote("--" + b.group(1)))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0) {
                continue;
            }
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(part.substring(0, head));
            if (name.find()) {
                String value = part.substring(head + 4);
                if (value.endsWith("\r\n")) {
                    value = value.substring(0, value.length() - 2);
                }
                parts.put(name.group(1), value.getBytes(StandardCharsets.ISO_8859_1));
            }
        }
        return parts;
    }

    private static int number(String s, int fallback) {
        try {
            return s == null ? fallback : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static JsonArray array(JsonObject o, String key) {
        return o.has(key) ? o.getAsJsonArray(key) : new JsonArray();
    }

}
