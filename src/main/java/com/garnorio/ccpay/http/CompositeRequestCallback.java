package com.garnorio.ccpay.http;

import com.garnorio.ccpay.core.ChannelInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 合并请求的回调：返回里每个接口名各占一个键，交给 CompositeRequest.parseData 逐个合并
 */
class CompositeRequestCallback extends RequestCallback {

    CompositeRequestCallback(CompositeRequest request) {
        super(request);
    }

    @Override
    public void onResponse(ResponseInfo responseInfo, String result) {
        if (ChannelInfo.isContextDestroyed(request.mContext) || request.mCancel || request.callback == null) {
            return;
        }
        Pair pair;
        try {
            pair = (Pair) request.parseData(new JSONObject(result));
        } catch (JSONException e) {
            onFailure(-1, "网络请求错误");
            return;
        }
        if ((Integer) pair.first == 200) {
            request.callback.onSuccess(pair);
        } else {
            request.callback.onFailure((Integer) pair.first,
                    pair.second instanceof String ? (String) pair.second : "数据解析出错");
        }
    }
}
