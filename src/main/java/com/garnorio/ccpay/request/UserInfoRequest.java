package com.garnorio.ccpay.request;

import android.content.Context;

import com.garnorio.ccpay.bean.AccountInfoBean;
import com.garnorio.ccpay.http.ApiCallback;
import com.garnorio.ccpay.http.ApiRequest;
import com.garnorio.ccpay.http.Pair;

import java.util.TreeMap;

import org.json.JSONObject;

/**
 * CN: 当前登录账号的资料（账号名、昵称、绑定的手机号）
 */
public class UserInfoRequest extends ApiRequest {

    public UserInfoRequest(Context c, ApiCallback apiCallback) {
        super(c, apiCallback);
        apiName = "v3.user.getUserInfo";
    }

    @Override
    public Object parseData(JSONObject data) {
        try {
            data = data.getJSONObject(apiName);
            if (data.getBoolean("isSuccess")) {
                return new Pair<Integer, Object>(200, new AccountInfoBean(data.getJSONObject("results")));
            }
            return new Pair<Integer, Object>(-1, data.getString("msg"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return errorResult;
    }

    @Override
    public void fillParams(TreeMap<String, Object> params) {
    }
}
