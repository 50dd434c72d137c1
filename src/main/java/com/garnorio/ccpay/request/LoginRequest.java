/*
 * Logs in with a username and password. On success it builds an SdkUser from results and stores
 * the credentials through LoginInfoStore before returning 200 with the user. Failure returns -1
 * with the server message, and an exception or absent user data falls back to errorResult.
 */
package com.garnorio.ccpay.request;

import android.content.Context;

import com.garnorio.ccpay.core.LoginInfoStore;
import com.garnorio.ccpay.http.ApiCallback;
import com.garnorio.ccpay.http.ApiRequest;
import com.garnorio.ccpay.http.Pair;
import com.garnorio.ccsdk.SdkUser;

import java.util.TreeMap;

import org.json.JSONObject;

/**
 * 登陆
 */
public class LoginRequest extends ApiRequest {

    private String username;
    private String password;

    public LoginRequest(Context c, String username, String password, ApiCallback apiCallback) {
        super(c, apiCallback);
        this.username = username;
        this.password = password;
        apiName = "v3.user.login";
    }

    @Override
    public Object parseData(JSONObject data) {
        // Each branch returns directly instead of assigning a result, so every path that does not
        // return ends at errorResult.
        try {
            data = data.getJSONObject(apiName);
            // 判断是否登陆成功
            boolean isSuccess = data.getBoolean("isSuccess");
            if (isSuccess) {
                // 登陆成功可以获取返回的用户数据
                JSONObject resultJson = data.getJSONObject("results");
                if (resultJson != null) {
                    SdkUser user = new SdkUser(resultJson);
                    // Credentials are saved only after SdkUser is built, so a reply whose user
                    // data fails to parse stores nothing.
                    LoginInfoStore.getInstance().saveLogin(mContext, username, password);
                    return new Pair<Integer, Object>(200, user);
                }
            } else {
                String msg = data.getString("msg");
                return new Pair<Integer, Object>(-1, msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return errorResult;
    }

    @Override
    public void fillParams(TreeMap<String, Object> params) {
        params.put("username", username);
        params.put("password", password);
    }
}
