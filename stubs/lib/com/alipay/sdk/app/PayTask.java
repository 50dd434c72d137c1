package com.alipay.sdk.app;

import android.app.Activity;

/**
 * 替身（stand-in）：代替拿不到的支付宝 SDK 的 PayTask。
 * 本机没有支付宝，不发起支付：按支付宝的结果格式回答 resultStatus，缺省 6001（用户取消），
 * 自己从不报告已支付；只有测试自己的调用能设成别的结果码。
 */
public class PayTask {
    private static volatile String resultStatus = "6001";

    public PayTask(Activity activity) {
    }

    /** 测试用：之后的支付回答这个结果码 */
    public static void setResultStatus(String status) {
        resultStatus = status;
    }

    public String pay(String orderInfo, boolean isShowPayLoading) {
        String status = resultStatus;
        return "resultStatus={" + status + "};memo={" + ("6001".equals(status) ? "用户取消" : "") + "};result={}";
    }
}
