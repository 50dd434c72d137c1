/*
 * Requests an app id from the server without parameters and returns the raw results object with
 * 200, or -1 with the server message. The caller must read the id out of the JSON itself.
 */
package com.garnorio.ccpay.request;

import android.content.Context;

import com.garnorio.ccpay.http.ApiCallback;
import com.garnorio.ccpay.http.ApiRequest;
import com.garnorio.ccpay.http.Pair;

import java.util.TreeMap;

import org.json.JSONObject;

/**
 * 请求获取大眼睛的appid
 */
public class DataeyeAppIdRequest extends ApiRequest {

    public DataeyeAppIdRequest(Context c, ApiCallback apiCallback) {
        super(c, apiCallback);
        apiName = "v3.sdk.getDataeyeAppId";
    }


    @Override
    public Object parseData(JSONObject data) {
        Object result = errorResult;
        try {
            data = data.getJSONObject(apiName);
            boolean isSuccess = data.getBoolean("isSuccess");
            if (isSuccess) {
                // results must be a JSON object, and a missing or scalar value throws and gives
                // errorResult.
                JSONObject json = data.getJSONObject("results");
                result = new Pair<Integer, Object>(200, json);
            } else {
                String msg = data.getString("msg");
                result = new Pair<Integer, Object>(-1, msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Adds no endpoint-specific parameters and leaves the params map as it was received.
     */
    @Override
    public void fillParams(TreeMap<String, Object> params) {

    }
}
