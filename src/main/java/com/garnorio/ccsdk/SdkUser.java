package com.garnorio.ccsdk;

import org.json.JSONObject;

/**
 * 登录用户：用户 id、账号与登录令牌
 */
public class SdkUser {
    public String userId = "";
    public String userName = "";
    public String token = "";

    public SdkUser() {
    }

    public SdkUser(JSONObject results) {
        userId = results.optString("user_id");
        userName = results.optString("username");
        token = results.optString("token");
    }
}
