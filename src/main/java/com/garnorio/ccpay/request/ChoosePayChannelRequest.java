/*
 * Chooses a payment channel for an existing transaction. The parent supplies transaction_no and
 * paymentChannelCode, and this class swaps the endpoint and adds at most one discount parameter.
 */
package com.garnorio.ccpay.request;

import android.content.Context;
import android.text.TextUtils;

import com.garnorio.ccpay.http.ApiCallback;
import com.garnorio.ccpay.http.Pair;

import java.util.TreeMap;

import org.json.JSONObject;

/**
 * 求购买入口成功或者余额不足选择支付通道
 */
public class ChoosePayChannelRequest extends ChooseRechargeChannelRequest {

    private String couponCode;
    private boolean useVipDiscount;

    public ChoosePayChannelRequest(Context c, String transactionNo,
                                   String paymentChannelCode, String couponCode, boolean useVipDiscount,
                                   ApiCallback apiCallback) {
        super(c, transactionNo, paymentChannelCode, apiCallback);
        this.couponCode = couponCode;
        // Overwrites the endpoint name that the parent constructor set, so parseData reads the
        // reply under this one.
        apiName = "v3.sdk.choosePayChannel";
        this.useVipDiscount = useVipDiscount;
    }

    @Override
    public Object parseData(JSONObject data) {
        Object result = errorResult;
        try {
            data = data.getJSONObject(apiName);
            int code = data.getInt("code");
            boolean isSuccess = data.getBoolean("isSuccess");
            if (isSuccess) {
                JSONObject resultJson = data.getJSONObject("results");
                // Code 6060 passes through with an empty payload. results is read first, so if it
                // is absent the reply still yields errorResult.
                if (6060 == code) {
                    // 6060 状态码原样返回
                    result = new Pair<Integer, Object>(code, "");
                } else {
                    result = new Pair<Integer, Object>(200,
                            resultJson);
                }

            } else {
                String msg = data.getString("msg");
                result = new Pair<Integer, Object>(code, msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public void fillParams(TreeMap<String, Object> params) {
        super.fillParams(params);
        // A coupon wins over the VIP discount: a non-empty code other than the literal "null" is
        // sent, and only otherwise does useVipDiscount add discountType. For example, couponCode
        // "null" with useVipDiscount true sends only discountType.
        if (!TextUtils.isEmpty(couponCode) && !couponCode.equals("null")) {
            params.put("couponCode", couponCode);
        } else if (useVipDiscount) {
            params.put("discountType", "userVipDiscount");
        }
    }

}
