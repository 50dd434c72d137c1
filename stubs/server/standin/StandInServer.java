package standin;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 替身服务器（stand-in）：代替拿不到的游戏服务器、ccpay 渠道 SDK 服务器和聚合 SDK 服务器，
 * 只在本机回环地址上运行，数据都在内存里，开始时从 stubs/server/standin/seed.json 读入几个账号。
 * - POST /api/server/getGameUrl：返回本服务器自己提供的游戏页地址
 * - GET  /game/index.html：游戏页（在 Robolectric 下 WebView 不会执行它）
 * - POST /api/v3/?method=接口名&token=签名：ccpay 接口（见 CcpayApi）
 * - GET  /img/exit_ad.png：退出广告图（代码里生成的 1x1 透明图）
 * - GET  /pay/weixin.html?tn=订单号：微信 H5 支付页（替身不知道是否到账，只报告“待确认”或“取消”，到账看 checkOrderPaid）
 * - GET  /help/msg.html?id=编号：系统消息的内容页（见 HelpApi）
 * - POST /mellerel/role：聚合 SDK 的角色上报
 * - POST /dataeye/report：统计 SDK 的会话和事件上报（见 TelemetryApi）
 * - POST /api/v3/file/uploadImage：论坛图片上传（multipart，字段 data、image；见 ForumApi）
 * - GET  /forum/img/编号：取回上传的图片（及种子里的图片、视频）
 * - GET  /download/包名.apk：客户端安装包文件，支持 Range 续传（206，见 DownloadApi）
 */
public class StandInServer {
    private static final String GAME_PAGE = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>game</title>"
            + "<script>function loginResult(t){document.title='token:'+t}function lockResult(l){}</script></head>"
            + "<body><a href=\"api://login\">登录</a></body></html>";
    private static final String WEIXIN_PAGE = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>微信支付</title>"
            + "<script>function payResult(s){weixinPayListener.onPayResult(s)}</script></head>"
            + "<body><a href=\"javascript:payResult(202)\">已完成支付</a> <a href=\"javascript:payResult(203)\">取消</a>"
            + "</body></html>";
    private final HttpServer server;
    private final AtomicInteger requests = new AtomicInteger();
    private final CcpayApi ccpay;
    private final List<Map<String, String>> roles = new ArrayList<>();
    private final byte[] exitAd;

    public StandInServer(int port) throws IOException {
        this(port, new File(System.getProperty("user.dir"), "stubs/server/standin/seed.json"));
    }

    /** seed：种子数据文件（几个账号） */
    public StandInServer(int port, File seed) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        try (Reader in = Files.newBufferedReader(seed.toPath(), StandardCharsets.UTF_8)) {
            ccpay = new CcpayApi(baseUrl(), JsonParser.parseReader(in).getAsJsonObject());
        }
        BufferedImage image = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        exitAd = png.toByteArray();
        server.createContext("/api/server/getGameUrl", this::gameUrl);
        server.createContext("/game/", exchange -> reply(exchange, "text/html", GAME_PAGE));
        server.createContext("/api/v3/", this::ccpayApi);
        server.createContext("/pay/weixin.html", exchange -> reply(exchange, "text/html", WEIXIN_PAGE));
        server.createContext("/img/exit_ad.png", exchange -> reply(exchange, "image/png", exitAd));
        server.createContext("/help/msg.html", exchange -> reply(exchange, "text/html",
                ccpay.help.messagePage(form(exchange.getRequestURI().getRawQuery()).get("id"))));
        server.createContext("/mellerel/role", this::role);
        server.createContext("/dataeye/report", this::telemetry);
        server.createContext("/api/v3/file/uploadImage", this::forumUpload);
        server.createContext("/forum/img/", this::forumMedia);
        server.createContext(DownloadApi.PATH, exchange -> ccpay.download.serve(exchange));
        server.start();
    }

    /** 本服务器的地址，如 http://127.0.0.1:端口 */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** 收到的请求数 */
    public int requestCount() {
        return requests.get();
    }

    /** 替身短信网关最后发给该手机号的验证码，没有为 null */
    public String lastSmsCode(String phone) {
        return ccpay.lastSmsCode(phone);
    }

    /** 替身短信网络：设备发出的短信到达网关（只收发往 sendNum() 的） */
    public void receiveSms(String to, String text) {
        ccpay.receiveSms(to, text);
    }

    /** 短信网关的接收号码 */
    public String sendNum() {
        return CcpayApi.SEND_NUM;
    }

    /** 设置该用户的平台币余额 */
    public void setBalance(String username, double amount) {
        ccpay.pay.setBalance(username, amount);
    }

    /** 该用户的平台币余额（没有为 0） */
    public double balance(String username) {
        return ccpay.pay.balance(username);
    }

    /** 设置该用户的会员折扣率（如 0.9 为九折） */
    public void setVipDiscount(String username, double rate) {
        ccpay.pay.setVipDiscount(username, rate);
    }

    /** 给该用户发一张优惠券：抵 amount 元，订单满 minAmount 元可用 */
    public void addCoupon(String username, String couponId, double amount, double minAmount, String validTime) {
        ccpay.pay.addCoupon(username, couponId, amount, minAmount, validTime);
    }

    /** 登记一张可用的充值卡/点卡 */
    public void addCard(String issuerCode, String sn, String pwd, double money) {
        ccpay.pay.addCard(issuerCode, sn, pwd, money);
    }

    /** 像支付商的到账通知那样把订单记为已付（充值单给目标账号加平台币；订单不存在时抛 IllegalArgumentException） */
    public void markPaid(String transactionNo) {
        ccpay.pay.markPaid(transactionNo);
    }

    /** 订单是否已付（订单不存在为 false） */
    public boolean orderPaid(String transactionNo) {
        return ccpay.pay.orderPaid(transactionNo);
    }

    /** 订单还需支付的金额（已付为 0；订单不存在时抛 IllegalArgumentException） */
    public double orderDue(String transactionNo) {
        return ccpay.pay.orderDue(transactionNo);
    }

    /** 记下的取消/失败支付（副本，键为 user、paymentChannelId、status） */
    public List<Map<String, String>> paymentRecords() {
        return ccpay.pay.paymentRecords();
    }

    /** 登记一个兑换码：第一个兑换它的用户得到一张优惠券（抵 amount 元，满 minAmount 元可用，validTime 为 yyyy-MM-dd） */
    public void addExchangeCode(String code, String couponId, double amount, double minAmount, String validTime) {
        ccpay.pay.addExchangeCode(code, couponId, amount, minAmount, validTime);
    }

    /** 该用户的余额在 time（毫秒）时变化了 amount（正为充值，负为消费）：改余额并记入流水 */
    public void addBalanceChange(String username, double amount, long time) {
        ccpay.pay.addBalanceChange(username, amount, time);
    }

    /** 收到的注销申请（副本，键为 user_id、username、reason） */
    public List<Map<String, String>> deleteApplications() {
        return ccpay.deleteApplications();
    }

    /** 防沉迷计时为该账号最近提交的计时次数，没有为 null */
    public Integer playCount(String username) {
        return ccpay.auth.playCount(username);
    }

    /** 收到的意见反馈（副本，键为 id、username、content、contact_mode、contact） */
    public List<Map<String, String>> feedbacks() {
        return ccpay.help.feedbacks();
    }

    /** 收到的角色上报（副本） */
    public synchronized List<Map<String, String>> roleReports() {
        List<Map<String, String>> copy = new ArrayList<>();
        for (Map<String, String> r : roles) {
            copy.add(new LinkedHashMap<>(r));
        }
        return copy;
    }

    /** 统计上报收到的会话（副本） */
    public List<Map<String, String>> telemetrySessions() {
        return ccpay.telemetry.sessions();
    }

    /** 统计上报收到的事件（副本） */
    public List<Map<String, String>> telemetryEvents() {
        return ccpay.telemetry.events();
    }

    /** 替身分配给该应用（packageId 即 CCPAY_APP_ID）的统计 appid，没有为 null */
    public String dataeyeAppId(String packageId) {
        return ccpay.telemetry.appIdOf(packageId);
    }

    /** 统计上报：不计入 requestCount（统计SDK在后台线程随时上报，不属于被测的操作） */
    private void telemetry(HttpExchange exchange) throws IOException {
        byte[] bytes = ccpay.telemetry.report(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8))
                .getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    // ---- 论坛（见 ForumApi） ----

    private void forumUpload(HttpExchange exchange) throws IOException {
        String answer = ccpay.forum.upload(exchange.getRequestHeaders().getFirst("Content-Type"),
                exchange.getRequestBody().readAllBytes());
        reply(exchange, "application/json", answer);
    }

    private void forumMedia(HttpExchange exchange) throws IOException {
        Object[] m = ccpay.forum.media(exchange.getRequestURI().getPath().substring("/forum/img/".length()));
        if (m == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        reply(exchange, (String) m[0], (byte[]) m[1]);
    }

    /** 以该用户身份在版块里发一个普通帖子，返回帖子编号 */
    public String addForumSubject(String sectionId, String username, String title, String content) {
        return ccpay.forum.addSubject(sectionId, username, title, content);
    }

    /** 以该用户身份评论帖子，返回评论编号 */
    public String addForumComment(String subjectId, String username, String content) {
        return ccpay.forum.addComment(subjectId, username, content);
    }

    /** 版块里的帖子标题（不含公告），最近活动的在前 */
    public List<String> forumSubjectTitles(String sectionId) {
        return ccpay.forum.subjectTitles(sectionId);
    }

    /** 帖子的评论内容，按楼层 */
    public List<String> forumComments(String subjectId) {
        return ccpay.forum.commentContents(subjectId);
    }

    /** 评论的楼中回复内容，按时间 */
    public List<String> forumReplies(String commentId) {
        return ccpay.forum.replyContents(commentId);
    }

    /** 帖子或评论的赞数 */
    public int forumPraiseCount(String subjectOrCommentId) {
        return ccpay.forum.praiseCount(subjectOrCommentId);
    }

    /** 该用户是否关注了该版块 */
    public boolean followsForumSection(String username, String sectionId) {
        return ccpay.forum.follows(username, sectionId);
    }

    /** 上传到论坛的图片数（不含种子图片） */
    public int forumUploadCount() {
        return ccpay.forum.uploadCount();
    }

    /** 客户端安装包 packageName 的文件内容（替身在 /download/包名.apk 提供），没有为 null */
    public byte[] clientPackageFile(String packageName) {
        return ccpay.download.file(packageName);
    }

    /** 收到的安装包下载请求的 Range 起点（没有 Range 的记为 0） */
    public List<Long> downloadRangeStarts() {
        return ccpay.download.rangeStarts();
    }

    public void stop() {
        server.stop(0);
    }

    private void gameUrl(HttpExchange exchange) throws IOException {
        JsonObject data = new JsonObject();
        data.addProperty("url", baseUrl() + "/game/index.html?channel=sytt");
        data.addProperty("version", "1.0.0");
        JsonObject body = new JsonObject();
        body.addProperty("code", 200);
        body.add("data", data);
        reply(exchange, "application/json", body.toString());
    }

    private void ccpayApi(HttpExchange exchange) throws IOException {
        Map<String, String> query = form(exchange.getRequestURI().getRawQuery());
        Map<String, String> body = form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        String answer = ccpay.handle(query.get("method"), query.get("token"), body.get("data"),
                exchange.getRequestHeaders().getFirst("X-Client-User"));
        reply(exchange, "application/json", answer);
    }

    private void role(HttpExchange exchange) throws IOException {
        Map<String, String> report = form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        JsonObject body = new JsonObject();
        if (isEmpty(report.get("role_id")) || isEmpty(report.get("service_id"))) {
            body.addProperty("code", 400);
            body.addProperty("msg", "角色信息不完整");
        } else {
            synchronized (this) {
                roles.add(report);
            }
            body.addProperty("code", 200);
            body.addProperty("msg", "上报成功");
        }
        reply(exchange, "application/json", body.toString());
    }

    /** 解析 a=1&b=2 形式（UTF-8 网址编码） */
    private static Map<String, String> form(String s) {
        Map<String, String> m = new LinkedHashMap<>();
        if (s == null || s.isEmpty()) {
            return m;
        }
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            String key = i < 0 ? pair : pair.substring(0, i);
            String value = i < 0 ? "" : pair.substring(i + 1);
            m.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return m;
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    private void reply(HttpExchange exchange, String type, String body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        reply(exchange, body.getBytes(StandardCharsets.UTF_8));
    }

    private void reply(HttpExchange exchange, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        reply(exchange, bytes);
    }

    private void reply(HttpExchange exchange, byte[] bytes) throws IOException {
        requests.incrementAndGet();
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
