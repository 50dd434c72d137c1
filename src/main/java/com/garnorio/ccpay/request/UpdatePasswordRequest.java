package com.garnorio.ccpay.request;

import android.content.Context;

import com.garnorio.ccpay.http.ApiCallback;

import java.util.TreeMap;

/**
 * CN: 修改密码：原密码与新密码
 */
public class UpdatePasswordRequest extends MessageRequest {

    private String oldPassword;
    private String newPassword;

    public UpdatePasswordRequest(Context c, String oldPassword, String newPassword, ApiCallback apiCallback) {
        super(c, apiCallback);
        this.oldPassword = oldPassword;
        this.newPassword = newPassword;
        apiName = "v3.user.updatePassword";
    }

    @Override
    public void fillParams(TreeMap<String, Object> params) {
        params.put("old_password", oldPassword);
        params.put("new_password", newPassword);
    }
}
