package com.garnorio.ccpay.request;

import android.content.Context;

import com.garnorio.ccpay.http.ApiCallback;
import com.garnorio.ccpay.http.ApiRequest;
import com.garnorio.ccpay.http.Pair;

import java.util.TreeMap;

import org.json.JSONObject;

/**
 * CN: 修改密码：原密码与新密码
 */
public class UpdatePasswordRequest extends ApiRequest {

    private String oldPassword;
    private String newPassword;

    public UpdatePasswordRequest(Context c, String oldPassword, String newPassword, ApiCallback apiCallback) {
        super(c, apiCallback);
        this.oldPassword = oldPassword;
        this.newPassword = newPassword;
        apiName = "v3.user.updatePassword";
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
        params.put("old_password", oldPassword);
        params.put("new_password", newPassword);
    }
}
