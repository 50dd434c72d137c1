package com.garnorio.ccpay.js;

/**
 * 微信支付网页的 js 接口（页面中名为 weixinPayListener），具体动作由子类完成
 */
public class WxPayJs {

    /** 支付结果 */
    public void onPayResult(int status) {
    }
}
