/*
 * Tells the server which payment channel to use for a transaction, sending transaction_no and
 * paymentChannelCode. parseData returns 200 with the results object, the raw code with an empty
 * string for 6060, or the server's code with its message on failure. Parse errors give
 * errorResult, and ChoosePayChannelRequest builds on this class's fillParams.
 */
package com.garnorio.ccpay.request;

import android.content.Context;

import com.garnorio.ccpay.http.ApiCallback;
import com.garnorio.ccpay.http.ApiRequest;
import com.garnorio.ccpay.http.Pair;

import java.util.TreeMap;

import org.json.JSONObject;

/**
 * 求点点游戏币前选择支付通道
 */
public class ChooseRechargeChannelRequest extends ApiRequest {

    private String transactionNo;
    private String paymentChannelCode;

    public ChooseRechargeChannelRequest(Context c, String transactionNo,
                                        String paymentChannelCode, ApiCallback apiCallback) {
        super(c, apiCallback);
        this.transactionNo = transactionNo;
        this.paymentChannelCode = paymentChannelCode;
        apiName = "v3.sdk.chooseRechargeChannel";
    }

    @Override
    public Object parseData(JSONObject data) {
        Object result = errorResult;
        try {
            data = data.getJSONObject(apiName);
            // code and isSuccess are both required, and if either is missing the catch returns
            // errorResult.
            int code = data.getInt("code");
            boolean isSuccess = data.getBoolean("isSuccess");
            if (isSuccess) {
                JSONObject resultJson = data.getJSONObject("results");
                if (6060 == code) {
                    // 6060 状态码原样返回
                    result = new Pair<Integer, Object>(code, "");
                } else {
                    result = new Pair<Integer, Object>(200,
                            resultJson);
                }

            } else {
                String msg = data.getString("msg");
                // Failure keeps the server's own code instead of -1, so different error kinds stay
                // distinguishable.
                result = new Pair<Integer, Object>(code, msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public void fillParams(TreeMap<String, Object> params) {
        params.put("transaction_no", transactionNo);
        params.put("paymentChannelCode", paymentChannelCode);
    }

}
