package com.garnorio.ccpay.request;

import android.content.Context;

import com.garnorio.ccpay.http.ApiCallback;
import com.garnorio.ccpay.http.ApiRequest;
import com.garnorio.ccpay.http.Pair;

import java.util.TreeMap;

import org.json.JSONObject;

/**
 * CN: 修改昵称
 */
public class UpdateNicknameRequest extends ApiRequest {

    private String nickname;

    public UpdateNicknameRequest(Context c, String nickname, ApiCallback apiCallback) {
        super(c, apiCallback);
        this.nickname = nickname;
        apiName = "v3.user.updateNickname";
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
        params.put("nickname", nickname);
    }
}
