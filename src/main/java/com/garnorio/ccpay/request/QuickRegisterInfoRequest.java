/*
 * Fetches quick-registration settings without parameters and copies selected fields of results
 * into a QuickRegisterInfo, returned with 200. Failure gives -1 with the server message.
 */
package com.garnorio.ccpay.request;

import android.content.Context;

import com.garnorio.ccpay.bean.QuickRegisterInfo;
import com.garnorio.ccpay.http.ApiCallback;
import com.garnorio.ccpay.http.ApiRequest;
import com.garnorio.ccpay.http.Pair;

import java.util.TreeMap;

import org.json.JSONObject;

/**
 * 快速注册信息请求
 */
public class QuickRegisterInfoRequest extends ApiRequest {
    public QuickRegisterInfoRequest(Context c, ApiCallback apiCallback) {
        super(c, apiCallback);
        apiName = "v3.sdk.quickRegisterInfo";
    }

    @Override
    public Object parseData(JSONObject data) {
        Object result = errorResult;
        try {
            data = data.getJSONObject(apiName);
            boolean isSuccess = data.getBoolean("isSuccess");
            if (isSuccess) {
                // results must be a JSON object or the catch returns errorResult, but each field
                // inside it is optional.
                JSONObject dataResult = data.getJSONObject("results");
                QuickRegisterInfo quickRegisterInfo = new QuickRegisterInfo();
                //读取loop_time
                quickRegisterInfo.loopTime = dataResult.optInt("loop_time");
                // The remaining fields use optString, which gives an empty string for a missing
                // key, so absent values never throw; send_num stays a string even when it is
                // numeric.
                quickRegisterInfo.sendNum = dataResult.optString("send_num");
                quickRegisterInfo.status = dataResult.optString("status");
                quickRegisterInfo.smsSuffixText = dataResult.optString("smsSuffixText");
                quickRegisterInfo.randomUserName = dataResult.optString("randomUserName");
                quickRegisterInfo.randomPassword = dataResult.optString("randomPassword");
                quickRegisterInfo.registWay = dataResult.optString("registWay");
                result = new Pair<Integer, Object>(200, quickRegisterInfo);
            } else {
                String msg = data.getString("msg");
                result = new Pair<Integer, Object>(-1, msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public void fillParams(TreeMap<String, Object> params) {

    }
}
