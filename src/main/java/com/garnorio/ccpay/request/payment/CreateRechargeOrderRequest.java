/*
 * Creates a recharge order for an amount and a user name, and returns the new order as a BuyOrder.
 */
package com.garnorio.ccpay.request.payment;

import android.content.Context;

import com.garnorio.ccpay.bean.BuyOrder;
import com.garnorio.ccpay.http.ApiCallback;
import com.garnorio.ccpay.http.ApiRequest;
import com.garnorio.ccpay.http.Pair;

import java.util.TreeMap;

import org.json.JSONObject;

/**
 * 创建充值订单请求
 *
 */
public class CreateRechargeOrderRequest extends ApiRequest {

	/** 充值金额 **/
	private String amount;

	private String userName;
	
	public CreateRechargeOrderRequest(Context context, String amount,String userName,
			ApiCallback callback) {
		super(context, callback);
		this.amount = amount;
		this.userName = userName;
		apiName = "v3.sdk.createRechargeOrder";
	}

	@Override
	public void fillParams(TreeMap<String, Object> paramsMap) {
		// The amount is sent as a string exactly as passed. The userName key is camel case, unlike
		// the snake case keys of the other requests here.
		paramsMap.put("amount", amount);
		paramsMap.put("userName", userName);
	}

	@Override
	public Object parseData(JSONObject response) {
		Pair<Integer, Object> result = null;
		try {
			response = response.getJSONObject(apiName);
			// msg is required on both paths, so without it even a successful reply becomes
			// errorResult.
			String msg = response.getString("msg");
			if (response.getBoolean("isSuccess")) {
				// On success the results object becomes a BuyOrder in (200, order); on failure the
				// pair is (-1, msg).
				JSONObject jsonObject = response.getJSONObject("results");
				BuyOrder adInfo = new BuyOrder(jsonObject);
				result = new Pair<Integer, Object>(200, adInfo);
			} else {
				result = new Pair<Integer, Object>(-1, msg);
			}
		} catch (Exception e) {
			e.printStackTrace();
			result = errorResult;
		}
		return result;
	}	

}
