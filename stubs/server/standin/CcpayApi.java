package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeMap;

/**
 * 替身（stand-in）：代替拿不到的 ccpay 渠道 SDK 服务器的 /api/v3/ 接口。
 * 账号、会话、验证码都在内存里；短信网关也是替身：发给手机的验证码记在这里，
 * 设备发出的短信经 receiveSms 到达这里。用户中心的账号接口（资料、昵称、绑定/更换手机、
 * 修改密码、注销申请）改的也是这些账号。支付/计费接口交给 PayApi。
 */
class CcpayApi {
    static final String TOKEN_SALT = "ccpay_token_salt_2016";
    static final String SEND_NUM = "1069000000";
    /** 开新会话的接口：作废的会话 token 不妨碍它们，其余接口带着它得到 1010 */
    private static final Set<String> OPENS_SESSION = new HashSet<>(Arrays.asList("v3.user.login",
            "v3.user.sendRegisterSms", "v3.user.sendResetPasswordSms", "v3.user.registerByPhone",
            "v3.user.registerByUsername", "v3.user.resetPasswordByPhone", "v3.sdk.quickRegisterInfo",
            "v3.sdk.quickRegister"));

    /** 一个账号 */
    private static class Account {
        final String userId;
        final String username;
        String phone;
        String password;
        String nickname = "";
        /** 已用当前手机号的验证码通过了更换手机的第一步 */
        boolean phoneChecked;

        Account(String userId, String username, String password, String phone) {
            this.userId = userId;
            this.username = username;
            this.password = password;
            this.phone = phone;
        }
    }

    private static final Random RANDOM = new SecureRandom();
    private final String base;
    final PayApi pay;
    final AuthApi auth = new AuthApi();
    final TelemetryApi telemetry = new TelemetryApi();
    final ForumApi forum;
    final HelpApi help;
    final DownloadApi download;
    private final Map<String, Account> accounts = new LinkedHashMap<>(); // 用户名 -> 账号
    private final Map<String, Account> sessions = new HashMap<>();       // 会话 token -> 账号
    private final Set<String> revoked = new HashSet<>();                 // 因重置密码而失效的会话 token
    private final Map<String, String> smsCodes = new HashMap<>();        // 手机号 -> 最后下发的验证码
    private final List<String> inbox = new ArrayList<>();                // 网关号码收到、尚未用过的短信内容
    private final List<Map<String, String>> deleteApplications = new ArrayList<>(); // 注销申请
    private long lastUserId = 100000;

    CcpayApi(String base, JsonObject seed) {
        this.base = base;
        this.pay = new PayApi(base, accounts::containsKey);
        this.help = new HelpApi(base);
        this.download = new DownloadApi(base);
        for (JsonElement e : seed.getAsJsonArray("accounts")) {
            JsonObject a = e.getAsJsonObject();
            String id = a.get("user_id").getAsString();
            accounts.put(a.get("username").getAsString(), new Account(id, a.get("username").getAsString(),
                    a.get("password").getAsString(), a.has("phone") ? a.get("phone").getAsString() : null));
            if (id.matches("\\d{1,18}")) {
                lastUserId = Math.max(lastUserId, Long.parseLong(id));
            }
        }
        this.forum = new ForumApi(base, seed.getAsJsonObject("forum"), this::forumUser);
    }

    synchronized String lastSmsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** 收到的注销申请（副本，键为 user_id、username、reason） */
    synchronized List<Map<String, String>> deleteApplications() {
        List<Map<String, String>> copy = new ArrayList<>();
        for (Map<String, String> a : deleteApplications) {
            copy.add(new LinkedHashMap<>(a));
        }
        return copy;
    }

    synchronized void receiveSms(String to, String text) {
        if (SEND_NUM.equals(to) && text != null) {
            inbox.add(text);
        }
    }

    /**
     * 处理一次请求。method 可以是逗号连起来的多个接口名，每个接口各自回答。
     * urlToken：单个接口时等于它的签名；合并请求时是各签名用 & 连起来再 md5（与客户端 CompositeRequest 一致）。
     */
    synchronized String handle(String method, String urlToken, String data, String clientUser) {
        JsonObject all = parseObject(data);
        List<String> names = method == null || method.isEmpty()
                ? new ArrayList<>(all.keySet()) : Arrays.asList(method.split(","));
        List<String> signs = new ArrayList<>();
        for (String name : names) {
            signs.add(sign(name, params(all, name)));
        }
        String expect = signs.size() == 1 ? signs.get(0) : md5(String.join("&", signs));
        boolean urlOk = expect.equals(urlToken);
        boolean kicked = revoked.contains(sessionToken(clientUser));
        JsonObject body = new JsonObject();
        for (int i = 0; i < names.size(); i++) {
            String name = names.get(i);
            JsonObject p = params(all, name);
            if (kicked && !OPENS_SESSION.contains(name)) {
                body.add(name, result(1010, "您的账号已被修改密码，请重新登录！", null));
            } else if (!urlOk || !signs.get(i).equals(str(p, "token"))) {
                body.add(name, result(1001, "签名错误", null));
            } else {
                body.add(name, call(name, p, sessions.get(sessionToken(clientUser))));
            }
        }
        return body.toString();
    }

    /** account：当前会话的账号，没有会话为 null */
    private JsonObject call(String name, JsonObject p, Account account) {
        if (PayApi.NAMES.contains(name)) {
            return pay.call(name, p, account == null ? null : account.username);
        }
        if (AuthApi.NAMES.contains(name)) {
            return auth.call(name, p, account == null ? null : account.username);
        }
        if (HelpApi.NAMES.contains(name)) {
            return help.call(name, p, account == null ? null : account.username);
        }
        if (TelemetryApi.NAMES.contains(name)) {
            return telemetry.call(name, p);
        }
        if (ForumApi.NAMES.contains(name)) {
            return forum.call(name, p, account == null ? null : account.username);
        }
        if (DownloadApi.NAMES.contains(name)) {
            return download.call(name, p, account == null ? null : account.username);
        }
        switch (name) {
            case "v3.user.login": return login(p);
            case "v3.user.sendRegisterSms": return sendSms(p, false);
            case "v3.user.sendResetPasswordSms": return sendSms(p, true);
            case "v3.user.registerByPhone": return registerByPhone(p);
            case "v3.user.registerByUsername": return registerByUsername(p);
            case "v3.user.resetPasswordByPhone": return resetPassword(p);
            case "v3.sdk.quickRegisterInfo": return quickRegisterInfo();
            case "v3.sdk.quickRegister": return quickRegister(p);
            case "v3.commonservice.getSdkLogOutAdv": return logOutAdv();
            default: return userCall(name, p, account);
        }
    }

    /** 用户中心里对当前账号的操作，要有会话 */
    private JsonObject userCall(String name, JsonObject p, Account a) {
        if (a == null) {
            return name.startsWith("v3.user.") ? result(1009, "请先登录", null) : result(404, "未知接口", null);
        }
        switch (name) {
            case "v3.user.getUserInfo": return result(200, "获取成功", userInfo(a));
            case "v3.user.updateNickname": return updateNickname(p, a);
            case "v3.user.sendUpdatePhoneSms": return sendSms(p, false);
            case "v3.user.sendSmsToCurrentPhone": return sendSmsToCurrentPhone(p, a);
            case "v3.user.bindPhone": return bindPhone(p, a);
            case "v3.user.checkCurrentPhoneForUpdatePhone": return checkCurrentPhone(p, a);
            case "v3.user.updatePhone": return updatePhone(p, a);
            case "v3.user.updatePassword": return updatePassword(p, a);
            case "v3.user.applyDeleteAccount": return applyDelete(p, a);
            default: return result(404, "未知接口", null);
        }
    }

    /** 论坛里的用户：{用户 id, 显示名（有昵称用昵称）}，没有该账号为 null */
    private String[] forumUser(String username) {
        Account a = accounts.get(username);
        return a == null ? null : new String[]{a.userId, a.nickname.isEmpty() ? a.username : a.nickname};
    }

    private JsonObject userInfo(Account a) {
        JsonObject u = new JsonObject();
        u.addProperty("user_id", a.userId);
        u.addProperty("username", a.username);
        u.addProperty("nickname", a.nickname);
        u.addProperty("phone", a.phone == null ? "" : a.phone);
        return u;
    }

    private JsonObject updateNickname(JsonObject p, Account a) {
        String nickname = orEmpty(str(p, "nickname")).trim();
        if (nickname.length() < 2 || nickname.length() > 15) {
            return result(1018, "昵称长度为2-15个字符", null);
        }
        a.nickname = nickname;
        return result(200, "昵称修改成功", userInfo(a));
    }

    private JsonObject sendSmsToCurrentPhone(JsonObject p, Account a) {
        if (a.phone == null || !a.phone.equals(str(p, "phone"))) {
            return result(1011, "不是当前绑定的手机号", null);
        }
        smsCodes.put(a.phone, String.format("%06d", RANDOM.nextInt(1000000)));
        return result(200, "验证码已发送", null);
    }

    private JsonObject bindPhone(JsonObject p, Account a) {
        if (a.phone != null) {
            return result(1012, "已绑定手机号", null);
        }
        return setPhone(p, a, "绑定成功");
    }

    private JsonObject checkCurrentPhone(JsonObject p, Account a) {
        if (a.phone == null) {
            return result(1013, "尚未绑定手机号", null);
        }
        if (!useCode(a.phone, str(p, "validate_code"))) {
            return result(1006, "验证码错误", null);
        }
        a.phoneChecked = true;
        return result(200, "验证通过", null);
    }

    private JsonObject updatePhone(JsonObject p, Account a) {
        if (!a.phoneChecked) {
            return result(1014, "请先验证当前手机号", null);
        }
        JsonObject r = setPhone(p, a, "手机号修改成功");
        if (r.get("isSuccess").getAsBoolean()) {
            a.phoneChecked = false;
        }
        return r;
    }

    /** 把验证码对上的、没人用过的手机号设为该账号的手机号 */
    private JsonObject setPhone(JsonObject p, Account a, String msg) {
        String phone = str(p, "phone");
        if (phone == null || !phone.matches("\\d{11}")) {
            return result(1003, "手机号格式错误", null);
        }
        if (byPhone(phone) != null || accounts.containsKey(phone)) {
            return result(1004, "该手机号已被使用", null);
        }
        if (!useCode(phone, str(p, "validate_code"))) {
            return result(1006, "验证码错误", null);
        }
        a.phone = phone;
        return result(200, msg, userInfo(a));
    }

    private JsonObject updatePassword(JsonObject p, Account a) {
        String password = orEmpty(str(p, "new_password"));
        if (!a.password.equals(str(p, "old_password"))) {
            return result(1015, "原密码错误", null);
        }
        if (password.length() < 6) {
            return result(1008, "账号或密码格式错误", null);
        }
        a.password = password;
        return result(200, "密码修改成功", null);
    }

    private JsonObject applyDelete(JsonObject p, Account a) {
        String reason = orEmpty(str(p, "reason")).trim();
        if (reason.isEmpty()) {
            return result(1016, "请选择注销原因", null);
        }
        for (Map<String, String> applied : deleteApplications) {
            if (applied.get("user_id").equals(a.userId)) {
                return result(1017, "已提交注销申请，请等待审核", null);
            }
        }
        Map<String, String> application = new LinkedHashMap<>();
        application.put("user_id", a.userId);
        application.put("username", a.username);
        application.put("reason", reason);
        deleteApplications.add(application);
        return result(200, "注销申请已提交", null);
    }

    private JsonObject login(JsonObject p) {
        Account a = accounts.get(str(p, "username"));
        if (a == null || !a.password.equals(str(p, "password"))) {
            return result(1002, "账号或密码错误", null);
        }
        return result(200, "登录成功", userObject(a));
    }

    private JsonObject sendSms(JsonObject p, boolean mustExist) {
        String phone = str(p, "phone");
        if (phone == null || !phone.matches("\\d{11}")) {
            return result(1003, "手机号格式错误", null);
        }
        boolean exists = byPhone(phone) != null;
        if (exists && !mustExist) {
            return result(1004, "该手机号已注册", null);
        }
        if (!exists && mustExist) {
            return result(1005, "该手机号未注册", null);
        }
        smsCodes.put(phone, String.format("%06d", RANDOM.nextInt(1000000)));
        return result(200, "验证码已发送", null);
    }

    private JsonObject registerByPhone(JsonObject p) {
        String phone = str(p, "phone");
        String password = orEmpty(str(p, "password"));
        if (phone == null || !phone.matches("\\d{11}")) {
            return result(1003, "手机号格式错误", null);
        }
        if (byPhone(phone) != null || accounts.containsKey(phone)) {
            return result(1004, "该手机号已注册", null);
        }
        if (password.length() < 6) {
            return result(1008, "账号或密码格式错误", null);
        }
        if (!useCode(phone, str(p, "validate_code"))) {
            return result(1006, "验证码错误", null);
        }
        return result(200, "注册成功", userObject(create(phone, password, phone)));
    }

    private JsonObject registerByUsername(JsonObject p) {
        String username = orEmpty(str(p, "username"));
        String password = orEmpty(str(p, "password"));
        if (accounts.containsKey(username)) {
            return result(1007, "账号已存在", null);
        }
        if (username.length() < 4 || password.length() < 6) {
            return result(1008, "账号或密码格式错误", null);
        }
        return result(200, "注册成功", userObject(create(username, password, null)));
    }

    private JsonObject resetPassword(JsonObject p) {
        String phone = str(p, "phone");
        String password = orEmpty(str(p, "new_password"));
        Account a = byPhone(phone);
        if (a == null) {
            return result(1005, "该手机号未注册", null);
        }
        if (password.length() < 6) {
            return result(1008, "账号或密码格式错误", null);
        }
        if (!useCode(phone, str(p, "validate_code"))) {
            return result(1006, "验证码错误", null);
        }
        a.password = password;
        // 该账号已有的会话全部作废，之后带着它们来的请求得到 1010
        for (Iterator<Map.Entry<String, Account>> it = sessions.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<String, Account> e = it.next();
            if (e.getValue() == a) {
                revoked.add(e.getKey());
                it.remove();
            }
        }
        return result(200, "密码重置成功", null);
    }

    private JsonObject quickRegisterInfo() {
        JsonObject r = new JsonObject();
        r.addProperty("loop_time", 5);
        r.addProperty("send_num", SEND_NUM);
        r.addProperty("status", "normal");
        r.addProperty("smsSuffixText", randomText(6, "abcdefghijklmnopqrstuvwxyz0123456789"));
        r.addProperty("randomUserName", "");
        r.addProperty("randomPassword", "");
        r.addProperty("registWay", "send_sms");
        return result(200, "获取成功", r);
    }

    private JsonObject quickRegister(JsonObject p) {
        // 网关号码必须已收到内容完全相同、且没用过的短信
        if (!inbox.remove(orEmpty(str(p, "sendContent")))) {
            return result(10100, "尚未收到短信", null);
        }
        String username;
        do {
            username = "cc" + randomText(8, "0123456789");
        } while (accounts.containsKey(username));
        String password = randomText(8, "abcdefghijkmnpqrstuvwxyz23456789");
        JsonObject r = userObject(create(username, password, null));
        r.addProperty("account", username);
        r.addProperty("pwd", password);
        return result(200, "注册成功", r);
    }

    private JsonObject logOutAdv() {
        JsonObject r = new JsonObject();
        r.addProperty("imageUrl", base + "/img/exit_ad.png");
        r.addProperty("clickTarget", base + "/game/index.html");
        return result(200, "获取成功", r);
    }

    /** 验证码是否等于该手机号最后收到的那个；对上了就用掉 */
    private boolean useCode(String phone, String code) {
        if (code == null || !code.equals(smsCodes.get(phone))) {
            return false;
        }
        smsCodes.remove(phone);
        return true;
    }

    private Account create(String username, String password, String phone) {
        Account a = new Account(String.valueOf(++lastUserId), username, password, phone);
        accounts.put(username, a);
        return a;
    }

    private Account byPhone(String phone) {
        for (Account a : accounts.values()) {
            if (a.phone != null && a.phone.equals(phone)) {
                return a;
            }
        }
        return null;
    }

    /** 用户对象；每次都开一个新会话 */
    private JsonObject userObject(Account a) {
        String token = randomText(32, "0123456789abcdef");
        sessions.put(token, a);
        JsonObject u = new JsonObject();
        u.addProperty("user_id", a.userId);
        u.addProperty("username", a.username);
        u.addProperty("token", token);
        return u;
    }

    /** n 个从 chars 里随机取的字符 */
    static String randomText(int n, String chars) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) {
            sb.append(chars.charAt(RANDOM.nextInt(chars.length())));
        }
        return sb.toString();
    }

    static JsonObject result(int code, String msg, JsonElement results) {
        JsonObject r = new JsonObject();
        r.addProperty("code", code);
        r.addProperty("isSuccess", code == 200);
        r.addProperty("msg", msg);
        if (results != null) {
            r.add("results", results);
        }
        return r;
    }

    /** 签名：除 token 外的参数按键排序，跳过空值，拼 key=value&，再拼 接口名&盐，取 md5 */
    static String sign(String apiName, JsonObject p) {
        StringBuilder sb = new StringBuilder();
        TreeMap<String, JsonElement> sorted = new TreeMap<>();
        for (Map.Entry<String, JsonElement> e : p.entrySet()) {
            sorted.put(e.getKey(), e.getValue());
        }
        for (Map.Entry<String, JsonElement> e : sorted.entrySet()) {
            String v = text(e.getValue());
            if (e.getKey().equals("token") || v == null || v.isEmpty() || v.equals("null")) {
                continue;
            }
            sb.append(e.getKey()).append('=').append(v).append('&');
        }
        return md5(sb.append(apiName).append('&').append(TOKEN_SALT).toString());
    }

    static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** 值的普通字符串形式：数字照原样，布尔为 true/false，对象数组为 JSON */
    private static String text(JsonElement v) {
        if (v == null || v.isJsonNull()) {
            return null;
        }
        return v.isJsonPrimitive() ? v.getAsString() : v.toString();
    }

    static String str(JsonObject o, String key) {
        return text(o.get(key));
    }

    static String orEmpty(String s) {
        return s == null ? "" : s;
    }

    private static JsonObject params(JsonObject all, String name) {
        JsonElement e = all.get(name);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    private static JsonObject parseObject(String s) {
        try {
            JsonElement e = JsonParser.parseString(s == null ? "" : s);
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    /** 从 X-Client-User 头里取 authorization_token，取不到为 null */
    private static String sessionToken(String clientUser) {
        return clientUser == null ? null : str(parseObject(clientUser), "authorization_token");
    }
}
