package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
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
import java.util.Objects;
import java.util.Set;
import java.util.function.Predicate;

import static standin.CcpayApi.randomText;
import static standin.CcpayApi.result;
import static standin.CcpayApi.str;

/**
 * 替身（stand-in）的支付/计费部分：订单、平台币余额、优惠券、充值卡都在内存里。
 * 订单只有这几种情况才算已付：余额付清、优惠券或充值卡抵够、或测试自己调用 markPaid（相当于支付商的到账通知）。
 * 余额每次变化（充值单到账、余额支付、充值卡多出的钱）都记一条带时间的流水；优惠券到 validTime 那天结束时过期；
 * 兑换码只能兑换一次。金额都按分取整。所有入口都在本对象上同步。
 */
class PayApi {
    /** 由本类处理的接口 */
    static final Set<String> NAMES = new HashSet<>(Arrays.asList("v3.sdk.createCustomBuyOrder",
            "v3.sdk.createRechargeOrder", "v3.sdk.choosePayChannel", "v3.sdk.chooseRechargeChannel",
            "v3.sdk.ccplayMoneyPay", "v3.sdk.rechargeCardPay", "v3.sdk.gameCardPay", "v3.payment.checkOrderPaid",
            "v3.payment.recordCancelNFailPayment", "v3.sdk.availableCouponList", "v3.sdk.rechargeForm",
            "v3.sdk.checkAccount", "v3.payment.billRecordList", "v3.userCoupon.validList",
            "v3.userCoupon.expiredList", "v3.sdk.exchangeCoupon"));
    /** 充值页可选的金额（元） */
    private static final String[] RECHARGE_AMOUNTS = {"10", "30", "50", "100", "200", "500"};
    /** 优惠券到期前多少毫秒算“即将过期” */
    private static final long SOON_EXPIRE = 3L * 24 * 60 * 60 * 1000;
    /** 流水的时间筛选（time_type 0..3）：最近一天、一周、一个月、三个月 */
    private static final int[] TIME_TYPE_DAYS = {1, 7, 30, 90};
    private static final String[][] CHANNELS = {{"1", "alipay", "支付宝"}, {"2", "qqpay", "QQ钱包"},
            {"3", "weixin", "微信支付"}, {"4", "ccpay", "平台币"}, {"5", "recharge_card", "充值卡"},
            {"6", "game_card", "游戏点卡"}};
    private static final String CARD_DATA = "[{\"issuer_code\":\"szx\",\"name\":\"神州行\",\"items\":"
            + "[{\"name\":\"10元\",\"money\":\"10\"},{\"name\":\"50元\",\"money\":\"50\"}]},"
            + "{\"issuer_code\":\"unicom\",\"name\":\"联通\",\"items\":[{\"name\":\"20元\",\"money\":\"20\"}]}]";

    /** 一个订单；rechargeTarget 不为 null 时是平台币充值单 */
    private static class Order {
        final String transactionNo;
        final String owner;
        final String productName;
        final double amount;
        final String rechargeTarget;
        double due;
        double cardPaid;
        /** 会员折扣率，不用折扣为 1 */
        double vipRate = 1;
        boolean paid;
        Coupon coupon;

        Order(String transactionNo, String owner, String productName, double amount, String rechargeTarget) {
            this.transactionNo = transactionNo;
            this.owner = owner;
            this.productName = productName;
            this.amount = amount;
            this.rechargeTarget = rechargeTarget;
            this.due = amount;
        }
    }

    /** 一张优惠券 */
    private static class Coupon {
        final String owner;
        final String couponId;
        final double amount;
        final double minAmount;
        final String validTime;
        /** 到期时刻（毫秒）：validTime 那天结束时 */
        final long expireAt;
        boolean used;

        Coupon(String owner, String couponId, double amount, double minAmount, String validTime) {
            this.owner = owner;
            this.couponId = couponId;
            this.amount = amount;
            this.minAmount = minAmount;
            this.validTime = validTime;
            this.expireAt = LocalDate.parse(validTime).plusDays(1).atStartOfDay(ZoneId.systemDefault())
                    .toInstant().toEpochMilli() - 1;
        }

        boolean expired(long now) {
            return now > expireAt;
        }
    }

    /** 兑换码：兑换一次得到一张优惠券 */
    private static class ExchangeCode {
        final String couponId;
        final double amount;
        final double minAmount;
        final String validTime;
        boolean used;

        ExchangeCode(String couponId, double amount, double minAmount, String validTime) {
            this.couponId = couponId;
            this.amount = amount;
            this.minAmount = minAmount;
            this.validTime = validTime;
        }
    }

    /** 一条余额流水：amount 为余额的变化（加为充值，减为消费） */
    private static class BalanceLog {
        final String owner;
        final String type;
        final double amount;
        final long time;

        BalanceLog(String owner, String type, double amount, long time) {
            this.owner = owner;
            this.type = type;
            this.amount = amount;
            this.time = time;
        }
    }

    /** 一张充值卡/点卡 */
    private static class Card {
        final String issuerCode;
        final String sn;
        final String pwd;
        final double money;
        boolean used;

        Card(String issuerCode, String sn, String pwd, double money) {
            this.issuerCode = issuerCode;
            this.sn = sn;
            this.pwd = pwd;
            this.money = money;
        }
    }

    private final String base;
    private final Predicate<String> accountExists;
    private final Map<String, Order> orders = new HashMap<>();         // 订单号 -> 订单
    private final Map<String, Double> balances = new HashMap<>();      // 用户名 -> 平台币余额
    private final Map<String, Double> vipRates = new HashMap<>();      // 用户名 -> 会员折扣率
    private final List<Coupon> coupons = new ArrayList<>();
    private final List<Card> cards = new ArrayList<>();
    private final List<Map<String, String>> records = new ArrayList<>(); // 取消/失败的支付记录
    private final Map<String, ExchangeCode> exchangeCodes = new HashMap<>(); // 兑换码 -> 它给的券
    private final List<BalanceLog> balanceLogs = new ArrayList<>();

    PayApi(String base, Predicate<String> accountExists) {
        this.base = base;
        this.accountExists = accountExists;
    }

    /** 处理一个支付接口；user 是当前会话的用户名，没有会话为 null */
    synchronized JsonObject call(String name, JsonObject p, String user) {
        if (user == null) {
            return result(1009, "请先登录", null);
        }
        switch (name) {
            case "v3.sdk.createCustomBuyOrder": return createOrder(user, str(p, "productName"),
                    str(p, "custom_amount"), str(p, "quantity"), null);
            case "v3.sdk.createRechargeOrder": return createRecharge(p, user);
            case "v3.sdk.choosePayChannel": return choose(p, user, false);
            case "v3.sdk.chooseRechargeChannel": return choose(p, user, true);
            case "v3.sdk.ccplayMoneyPay": return moneyPay(p, user);
            case "v3.sdk.rechargeCardPay":
            case "v3.sdk.gameCardPay": return cardPay(p, user);
            case "v3.payment.checkOrderPaid": return checkPaid(p);
            case "v3.payment.recordCancelNFailPayment": return record(p, user);
            case "v3.sdk.availableCouponList": return couponList(p, user);
            case "v3.sdk.rechargeForm": return rechargeForm();
            case "v3.sdk.checkAccount": return result(200, "查询成功", new JsonPrimitive(accountExists.test(
                    String.valueOf(str(p, "username")))));
            case "v3.payment.billRecordList": return billRecords(p, user);
            case "v3.userCoupon.validList": return myCoupons(p, user, false);
            case "v3.userCoupon.expiredList": return myCoupons(p, user, true);
            case "v3.sdk.exchangeCoupon": return exchange(p, user);
            default: return result(404, "未知接口", null);
        }
    }

    synchronized void setBalance(String username, double amount) {
        balances.put(username, cents(amount));
    }

    synchronized double balance(String username) {
        return balances.getOrDefault(username, 0.0);
    }

    synchronized void setVipDiscount(String username, double rate) {
        vipRates.put(username, rate);
    }

    synchronized void addCoupon(String username, String couponId, double amount, double minAmount, String validTime) {
        coupons.add(new Coupon(username, couponId, cents(amount), cents(minAmount), validTime));
    }

    synchronized void addExchangeCode(String code, String couponId, double amount, double minAmount,
            String validTime) {
        LocalDate.parse(validTime);   // 日期不是 yyyy-MM-dd 时登记就失败，而不是兑换时
        exchangeCodes.put(code, new ExchangeCode(couponId, cents(amount), cents(minAmount), validTime));
    }

    /** 在 time 时刻余额变化了 amount：改余额并记一条流水 */
    synchronized void addBalanceChange(String username, double amount, long time) {
        changeBalance(username, amount > 0 ? "充值" : "消费", amount, time);
    }

    synchronized void addCard(String issuerCode, String sn, String pwd, double money) {
        cards.add(new Card(issuerCode, sn, pwd, cents(money)));
    }

    /** 像支付商的到账通知那样把订单记为已付；已付的不再重复入账 */
    synchronized void markPaid(String transactionNo) {
        Order o = existing(transactionNo);
        if (!o.paid) {
            settle(o);
        }
    }

    synchronized boolean orderPaid(String transactionNo) {
        Order o = orders.get(transactionNo);
        return o != null && o.paid;
    }

    synchronized double orderDue(String transactionNo) {
        return existing(transactionNo).due;
    }

    synchronized List<Map<String, String>> paymentRecords() {
        List<Map<String, String>> copy = new ArrayList<>();
        for (Map<String, String> r : records) {
            copy.add(new LinkedHashMap<>(r));
        }
        return copy;
    }

    private JsonObject createRecharge(JsonObject p, String user) {
        String target = str(p, "userName");
        if (target == null || target.isEmpty()) {
            target = user;
        } else if (!accountExists.test(target)) {
            return result(1021, "账号不存在", null);
        }
        return createOrder(user, "平台币充值", str(p, "amount"), null, target);
    }

    private JsonObject createOrder(String user, String productName, String amountText, String quantity,
            String rechargeTarget) {
        double v = parseMoney(amountText);
        double amount = cents(v);
        if (!(amount > 0) || Double.isInfinite(v)) {
            return result(1020, "订单金额错误", null);
        }
        String tn;
        do {
            tn = "T" + randomText(14, "0123456789");
        } while (orders.containsKey(tn));
        Order o = new Order(tn, user, productName, amount, rechargeTarget);
        orders.put(tn, o);
        JsonArray channels = new JsonArray();
        for (String[] c : CHANNELS) {
            if (rechargeTarget != null && "ccpay".equals(c[1])) {
                continue;   // 平台币不能买平台币
            }
            JsonObject ch = new JsonObject();
            ch.addProperty("id", c[0]);
            ch.addProperty("code", c[1]);
            ch.addProperty("name", c[2]);
            ch.addProperty("icon", "");
            channels.add(ch);
        }
        JsonObject r = new JsonObject();
        r.addProperty("transactionNo", tn);
        r.addProperty("productName", productName);
        r.addProperty("price", amount);
        r.addProperty("quantity", parseQuantity(quantity));
        r.add("channels", channels);
        r.addProperty("couponCount", usableCoupons(o).size());
        r.addProperty("vipDiscount", rechargeTarget == null ? vipRates.getOrDefault(user, 1.0) : 1.0);
        return result(200, "下单成功", r);
    }

    private JsonObject choose(JsonObject p, String user, boolean recharge) {
        Order o = orders.get(str(p, "transaction_no"));
        JsonObject bad = check(o, user);
        if (bad != null) {
            return bad;
        }
        String couponCode = str(p, "couponCode");
        if (!recharge) {
            Coupon c = null;
            if (couponCode != null && !couponCode.isEmpty()) {
                c = findCoupon(usableCoupons(o), couponCode);
                if (c == null) {
                    return result(1024, "优惠券不可用", null);
                }
            }
            o.coupon = c;
            o.vipRate = c == null && "userVipDiscount".equals(str(p, "discountType")) ? vipRates.getOrDefault(user, 1.0) : 1;
            recompute(o);
            if (o.due <= 0) {
                settle(o);
                JsonObject r = result(6060, "已全额抵扣", new JsonObject());
                r.addProperty("isSuccess", true);
                return r;
            }
        }
        String code = str(p, "paymentChannelCode");
        JsonObject r = new JsonObject();
        if ("alipay".equals(code)) {
            r.addProperty("orderString", "out_trade_no=" + o.transactionNo + "&total_amount="
                    + String.format(Locale.ROOT, "%.2f", o.due) + "&subject=" + o.productName);
        } else if ("qqpay".equals(code)) {
            r.add("pay_info", qqPayInfo(o));
        } else if ("weixin".equals(code)) {
            r.addProperty("h5_url", base + "/pay/weixin.html?tn=" + o.transactionNo);
        } else if ("ccpay".equals(code) && !recharge) {
            r.addProperty("balance", balanceOf(user));
            r.addProperty("price", o.due);
            r.addProperty("orderName", o.productName);
        } else if ("recharge_card".equals(code) || "game_card".equals(code)) {
            r.addProperty("request_times", 3);
            r.add("card_data", JsonParser.parseString(CARD_DATA));
        } else {
            return result(1025, "不支持的支付方式", null);
        }
        return result(200, "获取成功", r);
    }

    private JsonObject qqPayInfo(Order o) {
        JsonObject i = new JsonObject();
        i.addProperty("appId", "1001");
        i.addProperty("serialNumber", o.transactionNo);
        i.addProperty("pubAcc", "");
        i.addProperty("pubAccHint", "");
        i.addProperty("nonce", randomText(16, "0123456789abcdef"));
        i.addProperty("timeStamp", System.currentTimeMillis() / 1000);
        i.addProperty("tokenId", randomText(32, "0123456789abcdef"));
        i.addProperty("bargainorId", "1900000109");
        i.addProperty("sig", randomText(32, "0123456789abcdef"));
        i.addProperty("sigType", "HMAC-SHA1");
        return i;
    }

    /** 平台币付款；平台币不能买平台币 */
    private JsonObject moneyPay(JsonObject p, String user) {
        Order o = orders.get(str(p, "transaction_no"));
        JsonObject bad = check(o, user);
        if (bad != null) {
            return bad;
        }
        if (o.rechargeTarget != null) {
            return result(1025, "不支持的支付方式", null);
        }
        double balance = balanceOf(user);
        if (balance < o.due) {
            return result(1011, "平台币余额不足", null);
        }
        changeBalance(user, "消费：" + o.productName, -o.due, System.currentTimeMillis());
        settle(o);
        return result(200, "支付成功", null);
    }

    /** 充值卡/点卡付款：卡必须由测试登记过、没用过、面值相符；多出的钱进余额 */
    private JsonObject cardPay(JsonObject p, String user) {
        Order o = orders.get(str(p, "transaction_no"));
        JsonObject bad = check(o, user);
        if (bad != null) {
            return bad;
        }
        Card card = null;
        for (Card c : cards) {
            if (c.issuerCode.equals(str(p, "issuer_code")) && c.sn.equals(str(p, "card_sn"))
                    && Objects.equals(c.pwd, str(p, "card_pwd"))) {
                card = c;
            }
        }
        double money = parseMoney(str(p, "card_money"));
        if (card == null || card.used || Double.isNaN(money) || card.money != cents(money)) {
            return result(1012, "卡号或密码错误", null);
        }
        card.used = true;
        double before = o.due;
        o.cardPaid = cents(o.cardPaid + card.money);
        recompute(o);
        if (o.due <= 0) {
            if (card.money > before) {
                changeBalance(user, "充值卡余额", card.money - before, System.currentTimeMillis());
            }
            settle(o);
        }
        return result(200, "充值卡已提交", null);
    }

    private JsonObject checkPaid(JsonObject p) {
        Order o = orders.get(str(p, "transaction_no"));
        if (o == null) {
            return result(1022, "订单不存在", null);
        }
        JsonObject r = new JsonObject();
        r.addProperty("paid", o.paid);
        r.addProperty("transactionNo", o.transactionNo);
        return result(200, "查询成功", r);
    }

    private JsonObject record(JsonObject p, String user) {
        Map<String, String> r = new LinkedHashMap<>();
        r.put("user", user);
        r.put("paymentChannelId", str(p, "paymentChannelId"));
        r.put("status", str(p, "status"));
        records.add(r);
        return result(200, "已记录", null);
    }

    private JsonObject couponList(JsonObject p, String user) {
        Order o = orders.get(str(p, "transaction_no"));
        if (o == null || !o.owner.equals(user)) {
            return result(1022, "订单不存在", null);
        }
        JsonArray list = new JsonArray();
        for (Coupon c : usableCoupons(o)) {
            JsonObject j = new JsonObject();
            j.addProperty("couponId", c.couponId);
            j.addProperty("amount", c.amount);
            j.addProperty("validTime", c.validTime);
            j.addProperty("packageTitle", "sytt");
            j.addProperty("minAmount", String.valueOf(c.minAmount));
            list.add(j);
        }
        return result(200, "获取成功", list);
    }

    private JsonObject rechargeForm() {
        JsonObject r = new JsonObject();
        JsonArray amounts = new JsonArray();
        for (String a : RECHARGE_AMOUNTS) {
            amounts.add(a);
        }
        r.add("amounts", amounts);
        r.addProperty("activityTitle", "充值说明");
        r.addProperty("activityContent", "1元可充值1连通币，可为其他账号充值");
        return result(200, "获取成功", r);
    }

    /** 该用户的流水，新的在前；order_type 1 只要充值、2 只要消费；time_type 限定最近多少天 */
    private JsonObject billRecords(JsonObject p, String user) {
        String orderType = String.valueOf(str(p, "order_type"));
        double timeValue = parseMoney(str(p, "time_type"));
        int timeType = Double.isNaN(timeValue) ? -1 : (int) timeValue;
        long since = timeType >= 0 && timeType < TIME_TYPE_DAYS.length
                ? System.currentTimeMillis() - TIME_TYPE_DAYS[timeType] * 24L * 60 * 60 * 1000 : Long.MIN_VALUE;
        List<BalanceLog> list = new ArrayList<>();
        for (BalanceLog l : balanceLogs) {
            if (l.owner.equals(user) && l.time >= since && ("1".equals(orderType) ? l.amount > 0
                    : !"2".equals(orderType) || l.amount < 0)) {
                list.add(l);
            }
        }
        list.sort(Comparator.comparingLong((BalanceLog l) -> l.time).reversed());
        JsonArray page = new JsonArray();
        for (BalanceLog l : page(list, p)) {
            JsonObject j = new JsonObject();
            j.addProperty("type", l.type);
            j.addProperty("amount", String.format(Locale.ROOT, "%+.2f", l.amount));
            j.addProperty("time", l.time);
            page.add(j);
        }
        return result(200, "获取成功", page);
    }

    /** 我的优惠券：有效的（没用过、没过期）或已过期的（没用过），先到期的在前 */
    private JsonObject myCoupons(JsonObject p, String user, boolean expired) {
        long now = System.currentTimeMillis();
        List<Coupon> list = new ArrayList<>();
        for (Coupon c : coupons) {
            if (c.owner.equals(user) && !c.used && c.expired(now) == expired) {
                list.add(c);
            }
        }
        list.sort(Comparator.comparingLong(c -> c.expireAt));
        JsonArray page = new JsonArray();
        for (Coupon c : page(list, p)) {
            JsonObject j = new JsonObject();
            j.addProperty("title", yuan(c.amount));
            j.addProperty("packageTitle", "sytt");
            j.addProperty("useNotice", yuan(c.minAmount));
            j.addProperty("time", c.expireAt);
            j.addProperty("status", c.expired(now) ? 2 : c.expireAt - now <= SOON_EXPIRE ? 1 : 0);
            page.add(j);
        }
        return result(200, "获取成功", page);
    }

    /** 兑换码换券：每个码只能兑换一次 */
    private JsonObject exchange(JsonObject p, String user) {
        ExchangeCode e = exchangeCodes.get(String.valueOf(str(p, "code")).trim());
        if (e == null) {
            return result(1026, "兑换码不存在", null);
        }
        if (e.used) {
            return result(1027, "兑换码已被使用", null);
        }
        e.used = true;
        Coupon c = new Coupon(user, e.couponId, e.amount, e.minAmount, e.validTime);
        coupons.add(c);
        JsonObject r = new JsonObject();
        r.addProperty("couponId", c.couponId);
        r.addProperty("amount", c.amount);
        r.addProperty("validTime", c.validTime);
        return result(200, "兑换成功，获得" + yuan(c.amount) + "元代金券", r);
    }

    /** 第 page 页（从 1 起），每页 page_size 条 */
    private static <T> List<T> page(List<T> list, JsonObject p) {
        int page = Math.max(1, (int) parseMoney(str(p, "page")));
        double sizeValue = parseMoney(str(p, "page_size"));
        int size = Double.isNaN(sizeValue) || sizeValue < 1 ? 10 : (int) sizeValue;
        int from = (int) Math.min(list.size(), (long) (page - 1) * size);
        return list.subList(from, Math.min(list.size(), from + size));
    }

    /** 改余额并记一条流水 */
    private void changeBalance(String username, String type, double amount, long time) {
        balances.put(username, cents(balanceOf(username) + amount));
        balanceLogs.add(new BalanceLog(username, type, cents(amount), time));
    }

    /** 订单存在、属于该用户、还没付：不满足时返回错误回答，满足时为 null */
    private static JsonObject check(Order o, String user) {
        if (o == null || !o.owner.equals(user)) {
            return result(1022, "订单不存在", null);
        }
        return o.paid ? result(1023, "订单已支付", null) : null;
    }

    /** 订单可用的优惠券：订单主人的、没用过、满额；充值单不能用券 */
    private List<Coupon> usableCoupons(Order o) {
        List<Coupon> list = new ArrayList<>();
        for (Coupon c : coupons) {
            if (o.rechargeTarget == null && c.owner.equals(o.owner) && !c.used && c.minAmount <= o.amount
                    && !c.expired(System.currentTimeMillis())) {
                list.add(c);
            }
        }
        return list;
    }

    private static Coupon findCoupon(List<Coupon> list, String couponId) {
        for (Coupon c : list) {
            if (c.couponId.equals(couponId)) {
                return c;
            }
        }
        return null;
    }

    private static void recompute(Order o) {
        o.due = cents(Math.max(0, o.amount * o.vipRate - (o.coupon == null ? 0 : o.coupon.amount) - o.cardPaid));
    }

    /** 订单记为已付：绑定的券用掉（别的未付订单上同一张券解绑），充值单给目标账号加平台币 */
    private void settle(Order o) {
        o.paid = true;
        o.due = 0;
        if (o.coupon != null) {
            o.coupon.used = true;
            for (Order other : orders.values()) {
                if (!other.paid && other.coupon == o.coupon) {
                    other.coupon = null;
                    recompute(other);
                }
            }
        }
        if (o.rechargeTarget != null) {
            changeBalance(o.rechargeTarget, "平台币充值", o.amount, System.currentTimeMillis());
        }
    }

    private Order existing(String transactionNo) {
        Order o = orders.get(transactionNo);
        if (o == null) {
            throw new IllegalArgumentException("订单不存在: " + transactionNo);
        }
        return o;
    }

    private double balanceOf(String username) {
        return balances.getOrDefault(username, 0.0);
    }


    private static double parseMoney(String s) {
        try {
            return s == null ? Double.NaN : Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

    private static int parseQuantity(String s) {
        try {
            return s == null ? 1 : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 1;
        }
    }

    /** 金额的文字，去掉多余的 0，如 2.5、10 */
    private static String yuan(double v) {
        return BigDecimal.valueOf(v).stripTrailingZeros().toPlainString();
    }

    /** 按分取整 */
    private static double cents(double v) {
        return Math.round(v * 100) / 100.0;
    }
}
