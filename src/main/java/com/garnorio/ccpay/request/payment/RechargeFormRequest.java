/*
 * Fetches the recharge form without any parameters and returns it as a RechargeForm.
 */
package com.garnorio.ccpay.request.payment;

import android.content.Context;

import com.garnorio.ccpay.bean.RechargeForm;
import com.garnorio.ccpay.http.ApiCallback;
import com.garnorio.ccpay.http.ApiRequest;
import com.garnorio.ccpay.http.Pair;

import java.util.TreeMap;

import org.json.JSONObject;

/**
 * 充值表单请求
 *
 */
public class RechargeFormRequest extends ApiRequest {
	
	public RechargeFormRequest(Context context, ApiCallback callback) {
		super(context, callback);
		apiName = "v3.sdk.rechargeForm";
	}

	/**
	 * Left empty because this request adds no parameters of its own.
	 */
	@Override
	public void fillParams(TreeMap<String, Object> paramsMap) {}

	@Override
	public Object parseData(JSONObject response) {
		Pair<Integer, Object> result = null;
		try {
			response = response.getJSONObject(apiName);
			// Success needs a results object and gives (200, RechargeForm). Failure gives (-1,
			// msg), and any missing field gives errorResult.
			if (response.getBoolean("isSuccess")) {
				JSONObject jsonObject = response.getJSONObject("results");
                RechargeForm purseInfo = new RechargeForm(jsonObject);
				result = new Pair<Integer, Object>(200, purseInfo);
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
