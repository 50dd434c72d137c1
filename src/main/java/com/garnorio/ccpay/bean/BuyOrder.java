package com.garnorio.ccpay.bean;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 订单（v3.sdk.createCustomBuyOrder 等的返回），作为 Intent 的 "data" 传给支付页
 */
public class BuyOrder implements Serializable {
    private static final long serialVersionUID = 1L;
    public String transactionNo;
    public String productName;
    public String price;
    public int quantity;
    /** 可用优惠券张数 */
    public int couponCount;
    /** 会员折扣率，1 为没有折扣 */
    public double vipDiscount;
    /** 可选的支付通道 */
    public List<Channel> channels = new ArrayList<>();

    public BuyOrder(JSONObject results) {
        transactionNo = results.optString("transactionNo");
        productName = results.optString("productName");
        price = results.optString("price");
        quantity = results.optInt("quantity", 1);
        couponCount = results.optInt("couponCount");
        vipDiscount = results.optDouble("vipDiscount", 1);
        JSONArray array = results.optJSONArray("channels");
        for (int i = 0; array != null && i < array.length(); i++) {
            channels.add(new Channel(array.optJSONObject(i)));
        }
    }

    /**
     * 支付通道：id（记录取消/失败用）、通道代码、名称、图标
     */
    public static class Channel implements Serializable {
        private static final long serialVersionUID = 1L;
        public String id;
        public String code;
        public String name;
        public String icon;

        public Channel(JSONObject json) {
            id = json.optString("id");
            code = json.optString("code");
            name = json.optString("name");
            icon = json.optString("icon");
        }
    }
}
