/*
 * Fetches a single exit ad without sending parameters, and returns it as an ExitAdBean with 200 or
 * the server message with -1.
 */
package com.garnorio.ccpay.request;

import android.content.Context;

import com.garnorio.ccpay.bean.ExitAdBean;
import com.garnorio.ccpay.http.ApiCallback;
import com.garnorio.ccpay.http.ApiRequest;
import com.garnorio.ccpay.http.Pair;

import java.util.TreeMap;

import org.json.JSONObject;

/**
 * 获取退出广告(只有一条广告)
 */
public class LogOutAdvRequest extends ApiRequest {

    public LogOutAdvRequest(Context c, ApiCallback apiCallback) {
        super(c, apiCallback);
        apiName = "v3.commonservice.getSdkLogOutAdv";
    }

    @Override
    public Object parseData(JSONObject data) {
        Object result = errorResult;
        try {
            data = data.getJSONObject(apiName);
            boolean isSuccess = data.getBoolean("isSuccess");
            if (isSuccess) {
                // results must be a JSON object. A missing or non-object value, or a failure in
                // the ExitAdBean constructor, ends in errorResult.
                ExitAdBean adBean = new ExitAdBean(data.getJSONObject("results"));
                result = new Pair<Integer, Object>(200, adBean);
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
     * No endpoint parameters are added.
     */
    @Override
    public void fillParams(TreeMap<String, Object> params) {

    }
}
