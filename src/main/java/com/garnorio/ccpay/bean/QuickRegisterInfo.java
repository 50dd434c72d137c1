package com.garnorio.ccpay.bean;

/**
 * 一键注册信息（v3.sdk.quickRegisterInfo）
 */
public class QuickRegisterInfo {
    /** 轮询注册结果的次数 */
    public int loopTime;
    /** 接收注册短信的号码 */
    public String sendNum;
    /** normal 为可用 */
    public String status;
    /** 短信内容后缀 */
    public String smsSuffixText;
    public String randomUserName;
    public String randomPassword;
    /** 注册方式，send_sms 为需要发送短信 */
    public String registWay = "send_sms";

    public boolean isSmsRequired() {
        return "send_sms".equals(registWay);
    }

    public boolean showDefaultNotice() {
        return isSmsRequired();
    }
}
