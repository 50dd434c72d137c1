package com.garnorio.ccpay.request;

import android.content.Context;

import com.garnorio.ccpay.http.ApiCallback;
import com.garnorio.ccpay.http.ApiRequest;
import com.garnorio.ccpay.http.Pair;

import java.util.TreeMap;

import org.json.JSONObject;

/**
 * CN: 申请注销当前账号
 */
public class ApplyDeleteRequest extends ApiRequest {

    private String reason;

    public ApplyDeleteRequest(Context c, String reason, ApiCallback apiCallback) {
        super(c, apiCallback);
        this.reason = reason;
        apiName = "v3.user.applyDeleteAccount";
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
        params.put("reason", reason);
    }
}
