package com.garnorio.ccpay.bean;

/**
 * CN: 活动（推广）对话框的内容：图片或文字，两个按钮的文字组合与去处
 */
public class ActivityBean {
    /** CN: 活动图片，为空时显示 content */
    public String imageUrl;
    public String content;
    /** CN: true 用第一组按钮文字 */
    public boolean showFirstLabels;
    /** CN: 确定按钮：true 去平台币充值，false 打开 msgId 指向的消息页（标题 msgType） */
    public boolean ccpayEnabled;
    public String msgType;
    public String msgId;
    /** CN: 关闭按钮：true 时先打开 jumpValue 指向的页面（标题 jumpType） */
    public boolean canJump;
    public String jumpType;
    public String jumpValue;
}
