package com.garnorio.ccpay.bean;

import com.garnorio.ccsdk.SdkUser;

import org.json.JSONObject;

/**
 * 一键注册结果：登录用户及生成的账号密码
 */
public class LoginResultBean extends SdkUser {
    public String account;
    public String pwd;

    public LoginResultBean(JSONObject results) {
        super(results);
        account = results.optString("account");
        pwd = results.optString("pwd");
    }
}
