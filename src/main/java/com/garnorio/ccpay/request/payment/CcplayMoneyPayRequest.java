/*
 * Pays an order with ccplay currency by sending only the transaction number, and reports the
 * server's message together with a status code.
 */
package com.garnorio.ccpay.request.payment;

import android.content.Context;

import com.garnorio.ccpay.http.ApiCallback;
import com.garnorio.ccpay.http.ApiRequest;
import com.garnorio.ccpay.http.Pair;

import java.util.TreeMap;

import org.json.JSONObject;

/**
 * ccplay币支付
 *
 */
public class CcplayMoneyPayRequest extends ApiRequest {
	/**
	 * 交易号
	 */
	private String transactionNo;

	public CcplayMoneyPayRequest(Context context, String transactionNo,
									ApiCallback callback) {
		super(context, callback);
		this.transactionNo = transactionNo;
		apiName = "v3.sdk.ccplayMoneyPay";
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
			String msg = response.getString("msg");
			// optInt returns 0 when code is absent or not a number, so a failure without a code is
			// reported as (0, msg) rather than -1.
			int code = response.optInt("code");
			if (response.getBoolean("isSuccess")) {
				// Success always maps to 200, whatever value code holds.
				result = new Pair<Integer, Object>(200, msg);
			} else {
				result = new Pair<Integer, Object>(code, msg);
			}
		} catch (Exception e) {
			e.printStackTrace();
			result = errorResult;
		}
		return result;
	}

}
