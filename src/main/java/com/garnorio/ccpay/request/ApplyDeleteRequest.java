package com.garnorio.ccpay.request;

import android.content.Context;

import com.garnorio.ccpay.http.ApiCallback;

import java.util.TreeMap;

/**
 * CN: 申请注销当前账号
 */
public class ApplyDeleteRequest extends MessageRequest {

    private String reason;

    public ApplyDeleteRequest(Context c, String reason, ApiCallback apiCallback) {
        super(c, apiCallback);
        this.reason = reason;
        apiName = "v3.user.applyDeleteAccount";
    }

    @Override
    public void fillParams(TreeMap<String, Object> params) {
        params.put("reason", reason);
    }
}
