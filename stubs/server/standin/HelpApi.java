package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static standin.CcpayApi.orEmpty;
import static standin.CcpayApi.result;
import static standin.CcpayApi.str;

/**
 * 替身（stand-in）的帮助与消息部分：代替拿不到的 ccpay 服务器的常见问题、意见反馈和系统消息接口，数据都在内存里。
 * - v3.sdk.faqList：常见问题一问一答一行（带所属分组 groupId、groupTitle），按排序号返回，不归组：归组是客户端的事
 * - v3.sdk.feedback：检查问题描述和联系方式，存下反馈，回复受理编号
 * - v3.sdk.msgList：系统消息（发给所有应用，要带正确的 package_id），从新到旧，按 page / page_size 分页；
 *   每条的 link 是替身服务器自己提供的内容页 /help/msg.html?id=编号
 * 开始时在代码里放入几条常见问题和 13 条系统消息。
 */
class HelpApi {
    /** 由本类处理的接口 */
    static final Set<String> NAMES = new HashSet<>(Arrays.asList("v3.sdk.faqList", "v3.sdk.feedback", "v3.sdk.msgList"));

    /** 常见问题：分组编号、分组标题、问题、回答；按排序号（数组顺序）返回，同组的行不一定相邻 */
    private static final String[][] FAQ = {
            {"1", "账号问题", "忘记密码怎么办？", "在登录框点“忘记密码”，用绑定的手机号接收验证码后设置新密码。"},
            {"2", "充值问题", "充值后没有到账？", "支付完成后一般几分钟内到账。\n超过30分钟未到账，请在“意见反馈”里留下订单号。"},
            {"1", "账号问题", "怎样绑定手机号？", "在用户中心点“绑定手机”，输入手机号和收到的验证码。"},
            {"3", "游戏问题", "游戏卡顿或黑屏？", "请检查网络后重新进入游戏；仍有问题请清理缓存再试。"},
            {"2", "充值问题", "平台币能退吗？", "平台币充值后不能退回，可用于本平台所有游戏。"},
            {"1", "账号问题", "可以注销账号吗？", "在用户中心点“申请注销”，填写原因后等待审核。"},
    };

    /** 一条系统消息 */
    private static class Message {
        final int id;
        final String title;
        final String description;
        final String content;
        final String time;

        Message(int id, String title, String description, String content, String time) {
            this.id = id;
            this.title = title;
            this.description = description;
            this.content = content;
            this.time = time;
        }
    }

    private final String base;
    private final List<Message> messages = new ArrayList<>();                  // 从新到旧
    private final List<Map<String, String>> feedbacks = new ArrayList<>();     // 收到的反馈
    private int lastFeedbackId = 1000;

    HelpApi(String base) {
        this.base = base;
        for (int i = 13; i >= 1; i--) {
            messages.add(new Message(i, "系统公告第" + i + "期", "第" + i + "期的维护与活动说明",
                    "本期（第" + i + "期）服务器于凌晨例行维护，维护期间暂停登录和充值，请合理安排游戏时间。",
                    String.format("2024-05-%02d 10:00", i)));
        }
    }

    /** 处理一个接口；user 是当前会话的用户名，没有会话为 null */
    synchronized JsonObject call(String name, JsonObject p, String user) {
        switch (name) {
            case "v3.sdk.faqList": return faqList();
            case "v3.sdk.feedback": return feedback(p, user);
            case "v3.sdk.msgList": return msgList(p);
            default: return result(404, "未知接口", null);
        }
    }

    private JsonObject faqList() {
        JsonArray rows = new JsonArray();
        for (String[] f : FAQ) {
            JsonObject row = new JsonObject();
            row.addProperty("groupId", f[0]);
            row.addProperty("groupTitle", f[1]);
            row.addProperty("title", f[2]);
            row.addProperty("content", f[3]);
            rows.add(row);
        }
        return result(200, "获取成功", rows);
    }

    private JsonObject feedback(JsonObject p, String user) {
        String content = orEmpty(str(p, "content")).trim();
        String mode = orEmpty(str(p, "contact_mode"));
        String contact = orEmpty(str(p, "contact")).trim();
        if (content.length() < 2) {
            return result(1041, "问题描述至少2个字", null);
        }
        if (mode.equals("phone") && !contact.matches("1\\d{10}")) {
            return result(1003, "手机号格式错误", null);
        }
        if (mode.equals("qq") && !contact.matches("[1-9]\\d{4,11}")) {
            return result(1042, "请填写正确的QQ号", null);
        }
        if (!mode.isEmpty() && !mode.equals("phone") && !mode.equals("qq")) {
            return result(1043, "联系方式类型错误", null);
        }
        Map<String, String> f = new LinkedHashMap<>();
        f.put("id", String.valueOf(++lastFeedbackId));
        f.put("username", user == null ? "" : user);
        f.put("content", content);
        f.put("contact_mode", mode);
        f.put("contact", mode.isEmpty() ? "" : contact);
        feedbacks.add(f);
        return result(200, "反馈已提交（受理编号" + lastFeedbackId + "），我们会尽快处理", null);
    }

    private JsonObject msgList(JsonObject p) {
        int packageId = number(str(p, "package_id"), 0);
        if (packageId <= 0) {
            return result(1044, "应用编号错误", null);
        }
        int page = Math.max(1, number(str(p, "page"), 1));
        int size = number(str(p, "page_size"), 10);
        if (size < 1) {
            size = 10;
        }
        // 系统消息发给所有应用
        int from = (int) Math.min(messages.size(), (long) (page - 1) * size);
        JsonArray rows = new JsonArray();
        for (Message m : messages.subList(from, Math.min(messages.size(), from + size))) {
            JsonObject row = new JsonObject();
            row.addProperty("id", m.id);
            row.addProperty("title", m.title);
            row.addProperty("description", m.description);
            row.addProperty("time", m.time);
            row.addProperty("link", base + "/help/msg.html?id=" + m.id);
            rows.add(row);
        }
        return result(200, "获取成功", rows);
    }

    /** 系统消息的内容页（/help/msg.html?id=编号） */
    synchronized String messagePage(String id) {
        for (Message m : messages) {
            if (String.valueOf(m.id).equals(id)) {
                return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + m.title + "</title></head><body><h3>"
                        + m.title + "</h3><p>" + m.time + "</p><p>" + m.content + "</p></body></html>";
            }
        }
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>消息不存在</title></head>"
                + "<body>消息不存在或已删除</body></html>";
    }

    /** 收到的反馈（副本，键为 id、username、content、contact_mode、contact） */
    synchronized List<Map<String, String>> feedbacks() {
        List<Map<String, String>> copy = new ArrayList<>();
        for (Map<String, String> f : feedbacks) {
            copy.add(new LinkedHashMap<>(f));
        }
        return copy;
    }


    private static int number(String s, int otherwise) {
        try {
            return s == null ? otherwise : (int) Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }
}
