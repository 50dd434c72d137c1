package com.garnorio.ccpay.request;

import android.content.Context;

import com.garnorio.ccpay.http.ApiCallback;
import com.garnorio.ccpay.http.ApiRequest;
import com.garnorio.ccpay.http.Pair;

import org.json.JSONObject;

/**
 * CN: 只需要服务端提示的请求：成功为 (200, msg)，失败为 (-1, msg)
 */
public abstract class MessageRequest extends ApiRequest {

    public MessageRequest(Context c, ApiCallback apiCallback) {
        super(c, apiCallback);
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
}
