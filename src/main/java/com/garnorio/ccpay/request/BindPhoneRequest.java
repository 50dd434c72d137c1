package com.garnorio.ccpay.request;

import android.content.Context;

import com.garnorio.ccpay.http.ApiCallback;
import com.garnorio.ccpay.http.ApiRequest;
import com.garnorio.ccpay.http.Pair;

import java.util.TreeMap;

import org.json.JSONObject;

/**
 * CN: 绑定手机号：新手机号及发给它的验证码
 */
public class BindPhoneRequest extends ApiRequest {

    private String phone;
    private String validateCode;

    public BindPhoneRequest(Context c, String phone, String validateCode, ApiCallback apiCallback) {
        super(c, apiCallback);
        this.phone = phone;
        this.validateCode = validateCode;
        apiName = "v3.user.bindPhone";
    }

    @Override
    public Object parseData(JSONObject data) {
        try {
            data = data.getJSONObject(apiName);
            String msg = data.getString("msg");
            return new Pair<Integer, Object>(data.getBoolean("isSuccess") ? 200 : -1, msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return errorResult;
    }

    @Override
    public void fillParams(TreeMap<String, Object> params) {
        params.put("phone", phone);
        params.put("validate_code", validateCode);
    }
}
