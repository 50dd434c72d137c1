/*
 * Sends a validation code to confirm the currently bound phone before it is changed, and maps the
 * reply to a Pair of 200 or -1, each carrying the server message.
 */
package com.garnorio.ccpay.request;

import android.content.Context;

import com.garnorio.ccpay.http.ApiCallback;
import com.garnorio.ccpay.http.ApiRequest;
import com.garnorio.ccpay.http.Pair;

import java.util.TreeMap;

import org.json.JSONObject;

/**
 * 修改绑定的手机号时验证当前手机号
 */
public class CheckPhoneForUpdateRequest extends ApiRequest {

	private String validateCode;

	public CheckPhoneForUpdateRequest(Context c, String validateCode,
			ApiCallback apiCallback) {
		super(c, apiCallback);
		this.validateCode = validateCode;
		apiName = "v3.user.checkCurrentPhoneForUpdatePhone";
	}

	@Override
	public Object parseData(JSONObject data) {
		Object result = errorResult;
		try {
			data = data.getJSONObject(apiName);
			// msg is read before isSuccess, so a reply without msg ends in errorResult even when
			// the check succeeded.
			String msg = data.getString("msg");
			boolean isSuccess = data.getBoolean("isSuccess");
			if (isSuccess) {
				result = new Pair<Integer, Object>(200, msg);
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
		params.put("validate_code", validateCode);
	}

}
