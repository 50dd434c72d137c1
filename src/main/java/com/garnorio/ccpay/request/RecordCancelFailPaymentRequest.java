/*
 * Reports a cancelled or failed payment for a channel together with a status string. It returns
 * the server's code with the whole reply object and does not check isSuccess.
 */
package com.garnorio.ccpay.request;

import android.content.Context;

import com.garnorio.ccpay.http.ApiCallback;
import com.garnorio.ccpay.http.ApiRequest;
import com.garnorio.ccpay.http.Pair;

import java.util.TreeMap;

import org.json.JSONObject;

/**
 * 用户进入自定义支付中取消支付和支付失败的记录
 */
public class RecordCancelFailPaymentRequest extends ApiRequest {

    private String paymentChannelId;
    private String status;

    public RecordCancelFailPaymentRequest(Context c, String paymentChannelId,
                                          String status, ApiCallback apiCallback) {
        super(c, apiCallback);
        this.paymentChannelId = paymentChannelId;
        this.status = status;
        apiName = "v3.payment.recordCancelNFailPayment";
    }

    @Override
    public Object parseData(JSONObject data) {
        Object result = errorResult;
        try {
            data = data.getJSONObject(apiName);
            int code = data.getInt("code");
            // The payload is the reply under apiName, not a parsed bean, and only a missing or
            // non-integer code leads to errorResult.
            result = new Pair<Integer, Object>(code, data);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public void fillParams(TreeMap<String, Object> params) {
        params.put("paymentChannelId", paymentChannelId);
        // status is sent as given, and its allowed values are not checked here.
        params.put("status", status);
    }

}
