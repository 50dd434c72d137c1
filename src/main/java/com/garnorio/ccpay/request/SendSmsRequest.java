package com.garnorio.ccpay.request;

import android.content.Context;

import com.garnorio.ccpay.http.ApiCallback;

import java.util.TreeMap;

/**
 * 向手机号发送验证码短信，接口名由调用方指定（如 v3.user.sendRegisterSms）
 */
public class SendSmsRequest extends MessageRequest {
    private String phone;

    public SendSmsRequest(Context c, String apiName, String phone, ApiCallback apiCallback) {
        super(c, apiCallback);
        this.apiName = apiName;
        this.phone = phone;
    }

    @Override
    public void fillParams(TreeMap<String, Object> params) {
        params.put("phone", phone);
    }
}
