/*
 * Fetches the coupons that can be used for one order, with the transaction number as the only
 * parameter. parseData unwraps the object keyed by the API name and, on success, builds one Coupon
 * per element of results.
 */
package com.garnorio.ccpay.request.payment;

import android.content.Context;

import com.garnorio.ccpay.bean.Coupon;
import com.garnorio.ccpay.http.ApiCallback;
import com.garnorio.ccpay.http.ApiRequest;
import com.garnorio.ccpay.http.Pair;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 根据订单号获取【可用】的优惠券信息
 */
public class AvailableCouponListRequest extends ApiRequest {

	/** 订单号 **/
	private String transactionNo;
	
	public AvailableCouponListRequest(Context context, String transactionNo,
			ApiCallback callback) {
		super(context, callback);
		this.transactionNo = transactionNo;
		apiName = "v3.sdk.availableCouponList";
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
			if (response.getBoolean("isSuccess")) {
				List<Coupon> couponInfoList = new ArrayList<Coupon>();
				// If results is present but not an array, for example an object or JSON null, the
				// loop is skipped and the call still succeeds with an empty list. A missing
				// results key makes get throw, which ends in errorResult.
				if ( response.get("results") instanceof JSONArray){
					JSONArray jsonArray = response.getJSONArray("results");
					for (int i = 0; i < jsonArray.length(); i++) {
						// getJSONObject throws if any element is not an object, which discards the
						// whole list and not just that element.
						JSONObject item = jsonArray.getJSONObject(i);
						Coupon couponInfo = new Coupon(item);
						couponInfoList.add(couponInfo);
					}
				}
				// The pair is (200, list) on success and (-1, msg) when isSuccess is false.
				result = new Pair<Integer, Object>(200, couponInfoList);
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
