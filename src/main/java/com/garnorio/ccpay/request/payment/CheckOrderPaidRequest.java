/*
 * Asks, by transaction number, whether an order has been paid, and wraps the results object in a
 * PaymentStatus.
 */
package com.garnorio.ccpay.request.payment;

import android.content.Context;

import com.garnorio.ccpay.bean.PaymentStatus;
import com.garnorio.ccpay.http.ApiCallback;
import com.garnorio.ccpay.http.ApiRequest;
import com.garnorio.ccpay.http.Pair;

import java.util.TreeMap;

import org.json.JSONObject;

/**
 * 根据订单号，检查订单是否已支付
 *
 */
public class CheckOrderPaidRequest extends ApiRequest {

	/** 订单号 **/
	private String transactionNo;
	
	public CheckOrderPaidRequest(Context context, String transactionNo,
			ApiCallback callback) {
		super(context, callback);
		this.transactionNo = transactionNo;
		apiName = "v3.payment.checkOrderPaid";
	}

	@Override
	public void fillParams(TreeMap<String, Object> paramsMap) {
		paramsMap.put("transaction_no", transactionNo);
	}

	@Override
	public Object parseData(JSONObject response) {
		Pair<Integer, Object> result = null;
		try {
			response = response.getJSONObject(apiName);
			// If isSuccess is true the result is (200, PaymentStatus); if false it is (-1, msg). A
			// missing results object on success, or a missing msg on failure, throws and returns
			// errorResult. The pair only shows whether the call worked; the paid state itself is
			// carried in PaymentStatus.
			if (response.getBoolean("isSuccess")) {
				JSONObject jsonObject = response.getJSONObject("results");
				PaymentStatus paymentStatus = new PaymentStatus(jsonObject);
				result = new Pair<Integer, Object>(200, paymentStatus);
			} else {
				String msg = response.getString("msg");
				result = new Pair<Integer, Object>(-1, msg);
			}
		} catch (Exception e) {
			e.printStackTrace();
			result = errorResult;
		}
		return result;
	}

}
