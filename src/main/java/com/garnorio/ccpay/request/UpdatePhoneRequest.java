package com.garnorio.ccpay.request;

import android.content.Context;

import com.garnorio.ccpay.http.ApiCallback;

/**
 * CN: 更换手机号：新手机号及发给它的验证码（当前手机号已先由 CheckPhoneForUpdateRequest 验证）
 */
public class UpdatePhoneRequest extends BindPhoneRequest {

    public UpdatePhoneRequest(Context c, String phone, String validateCode, ApiCallback apiCallback) {
        super(c, phone, validateCode, apiCallback);
        apiName = "v3.user.updatePhone";
    }
}
