/*
 * Redeems a coupon code with the server. On success it returns the results object with the
 * server's msg copied into it, and on failure it returns -1 with the message.
 */
package com.garnorio.ccpay.request;

import android.content.Context;

import com.garnorio.ccpay.http.ApiCallback;
import com.garnorio.ccpay.http.ApiRequest;
import com.garnorio.ccpay.http.Pair;

import java.util.TreeMap;

import org.json.JSONObject;

/**
 * 兑换优惠券
 */
public class ExchangeCouponRequest extends ApiRequest {

    private String code;

    public ExchangeCouponRequest(Context c, String type, String code,
                                 ApiCallback apiCallback) {
        super(c, apiCallback);
        this.code = code;
        apiName = "v3.sdk.exchangeCoupon";
    }

    @Override
    public Object parseData(JSONObject data) {
        Object result = errorResult;
        try {
            data = data.getJSONObject(apiName);
            // msg is read up front because both branches need it, and a reply without it yields
            // errorResult.
            String msg = data.getString("msg");
            boolean isSuccess = data.getBoolean("isSuccess");
            if (isSuccess) {
                // The results object itself is modified and returned, so the msg put into it
                // replaces any msg key the server placed in results.
                JSONObject resultJson = data.getJSONObject("results");
                // CN: 把服务端的提示带给界面
                resultJson.put("msg", msg);
                result = new Pair<Integer, Object>(200,
                        resultJson);
            } else {
                result = new Pair<Integer, Object>(-1, msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public void fillParams(TreeMap<String, Object> params) {
        params.put("code", code);
    }

}
