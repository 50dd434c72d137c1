package com.garnorio.ccpay.request;

import android.content.Context;

import com.garnorio.ccpay.http.ApiCallback;
import com.garnorio.ccpay.http.ApiRequest;
import com.garnorio.ccpay.http.Pair;

import java.util.TreeMap;

import org.json.JSONObject;

/**
 * 向手机号发送验证码短信，接口名由调用方指定（如 v3.user.sendRegisterSms）
 */
public class SendSmsRequest extends ApiRequest {
    private String phone;

    public SendSmsRequest(Context c, String apiName, String phone, ApiCallback apiCallback) {
        super(c, apiCallback);
        this.apiName = apiName;
        this.phone = phone;
    }

    @Override
    public Object parseData(JSONObject data) {
        try {
            data = data.getJSONObject(apiName);
            String msg = data.optString("msg");
            return new Pair<Integer, Object>(data.getBoolean("isSuccess") ? 200 : -1, msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return errorResult;
    }

    @Override
    public void fillParams(TreeMap<String, Object> params) {
        params.put("phone", phone);
    }
}
