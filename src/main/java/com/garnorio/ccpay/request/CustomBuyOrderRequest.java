/*
 * Creates a buy order with a custom amount from an SdkOrderInfo and carries a pay token from one
 * order to the next. The constructor reads the last stored token, fillParams sends it as
 * previousTransactionNo, and a successful parseData stores the new order's transactionNo back
 * through PayTokenStore.
 */
package com.garnorio.ccpay.request;

import android.content.Context;
import android.text.TextUtils;

import com.garnorio.ccpay.bean.BuyOrder;
import com.garnorio.ccpay.core.PayTokenStore;
import com.garnorio.ccpay.http.ApiCallback;
import com.garnorio.ccpay.http.ApiRequest;
import com.garnorio.ccpay.http.Pair;
import com.garnorio.ccsdk.SdkOrderInfo;

import java.util.TreeMap;

import org.json.JSONObject;

/**
 * 充值自定义金额下单预处理
 */
public class CustomBuyOrderRequest extends ApiRequest {

    private SdkOrderInfo buyOrderInfo;
    private String previousTransactionNo;

    public CustomBuyOrderRequest(Context c, SdkOrderInfo info,
                                 ApiCallback apiCallback) {
        super(c, apiCallback);
        this.buyOrderInfo = info;
        apiName = "v3.sdk.createCustomBuyOrder";
        // Read at construction rather than at send time, so a token saved after this object is
        // built is not picked up.
        previousTransactionNo = PayTokenStore.getPayToken(c);
    }

    @Override
    public Object parseData(JSONObject data) {
        Object result = errorResult;
        try {
            data = data.getJSONObject(apiName);
            boolean isSuccess = data.getBoolean("isSuccess");
            if (isSuccess) {
                BuyOrder buyOrder = new BuyOrder(data.getJSONObject("results"));
                // Saved before the result is returned, so the next CustomBuyOrderRequest that is
                // constructed sends it as previousTransactionNo.
                PayTokenStore.savePayToken(mContext, buyOrder.transactionNo);
                result = new Pair<Integer, Object>(200, buyOrder);
            } else {
                String msg = data.getString("msg");
                result = new Pair<Integer, Object>(-1, msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public void fillParams(TreeMap<String, Object> params) {
        params.put("partnerTransactionNo", buyOrderInfo.transactionNo);
        // Quantity is always 1, and the amount goes in custom_amount.
        params.put("quantity", 1);
        if (!TextUtils.isEmpty(previousTransactionNo)) {
            params.put("previousTransactionNo", previousTransactionNo);
        }
        params.put("productId", buyOrderInfo.productId);
        params.put("partner_ext", buyOrderInfo.ext);
        params.put("productName", buyOrderInfo.productTitle);
        params.put("custom_amount", buyOrderInfo.orderAmount);
    }
}
