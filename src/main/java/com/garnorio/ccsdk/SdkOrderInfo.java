package com.garnorio.ccsdk;

/**
 * 游戏下单信息：游戏方订单号、商品与金额
 */
public class SdkOrderInfo {
    /** 游戏方（合作方）订单号 */
    public String transactionNo;
    public String productId;
    public String productTitle;
    /** 透传给游戏服务器的扩展信息 */
    public String ext;
    public String orderAmount;
}
