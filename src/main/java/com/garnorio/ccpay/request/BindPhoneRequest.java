package com.garnorio.ccpay.request;

import android.content.Context;

import com.garnorio.ccpay.http.ApiCallback;

import java.util.TreeMap;

/**
 * CN: 绑定手机号：新手机号及发给它的验证码
 */
public class BindPhoneRequest extends MessageRequest {

    private String phone;
    private String validateCode;

    public BindPhoneRequest(Context c, String phone, String validateCode, ApiCallback apiCallback) {
        super(c, apiCallback);
        this.phone = phone;
        this.validateCode = validateCode;
        apiName = "v3.user.bindPhone";
    }

    @Override
    public void fillParams(TreeMap<String, Object> params) {
        params.put("phone", phone);
        params.put("validate_code", validateCode);
    }
}
