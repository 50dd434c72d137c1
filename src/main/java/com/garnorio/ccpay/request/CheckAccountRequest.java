/*
 * Asks the server whether a username exists. fillParams sends the name, and parseData unwraps the
 * reply under apiName into a Pair of 200 and the boolean results, or -1 and the server message. A
 * missing key or a type mismatch goes to the catch and yields the inherited errorResult.
 */
package com.garnorio.ccpay.request;

import android.content.Context;

import com.garnorio.ccpay.http.ApiCallback;
import com.garnorio.ccpay.http.ApiRequest;
import com.garnorio.ccpay.http.Pair;

import java.util.TreeMap;

import org.json.JSONObject;

/**
 * 检测用户账号是否存在
 */
public class CheckAccountRequest extends ApiRequest {

    private String username;

    public CheckAccountRequest(Context c, String username, ApiCallback apiCallback) {
        super(c, apiCallback);
        this.username = username;
        apiName = "v3.sdk.checkAccount";
    }

    @Override
    public Object parseData(JSONObject data) {
        // Starts as errorResult so that any thrown JSON exception falls through to it unchanged.
        Object result = errorResult;
        try {
            data = data.getJSONObject(apiName);
            boolean isSuccess = data.getBoolean("isSuccess");
            if (isSuccess) {
                boolean isExist = data.getBoolean("results");
                result = new Pair<>(200, isExist);
            } else {
                String msg = data.getString("msg");
                result = new Pair<>(-1, msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public void fillParams(TreeMap<String, Object> params) {
        params.put("username", username);
    }
}
