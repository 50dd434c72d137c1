package com.garnorio.ccpay.bean;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * CN: 用户中心的账号资料：账号名、昵称、绑定的手机号（未绑定为空串）
 */
public class AccountInfoBean implements Serializable {
    public String accountName = "";
    public String nickName = "";
    public String phone = "";

    public AccountInfoBean(JSONObject results) {
        accountName = results.optString("username");
        nickName = results.optString("nickname");
        phone = results.optString("phone");
    }
}
