package com.garnorio.ccpay.bean;

/**
 * 一个表情：名称（文字中写作 [*$名称*$]）
 */
public class EmojiBean {
    public String name;
}
