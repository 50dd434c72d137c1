package com.garnorio.ccpay.js;

/**
 * 网页 js 接口（页面中名为 ccpayJs），具体动作由子类完成
 */
public class CcPayJs {

    /** 跳转充值 */
    public void toRecharge() {
    }

    /** 拨打电话 */
    public void callPhone(String phoneNumber) {
    }

    /** 联系QQ */
    public void contactQQ(String qq) {
    }

    /** 打开（下载）链接 */
    public void openUrl(String url) {
    }
}
