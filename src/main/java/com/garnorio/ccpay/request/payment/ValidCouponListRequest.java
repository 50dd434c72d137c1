/*
 * Loads one page of the user's valid coupons. fillParams sends the page and page size. parseData
 * turns each element of results into a CouponInfo and keeps the status each one was parsed with.
 */
package com.garnorio.ccpay.request.payment;

import android.content.Context;

import com.garnorio.ccpay.bean.CouponInfo;
import com.garnorio.ccpay.http.ApiCallback;
import com.garnorio.ccpay.http.ApiRequest;
import com.garnorio.ccpay.http.Pair;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 【有效】优惠券
 *
 */
public class ValidCouponListRequest extends ApiRequest {

	/** 当前页 **/
	private int page;
	/** 每页数量 **/
	private int pageSize;
	
	public ValidCouponListRequest(Context context, int page, int pageSize,
			ApiCallback callback) {
		super(context, callback);
		this.page = page;
		this.pageSize = pageSize;
		apiName = "v3.userCoupon.validList";
	}

	@Override
	public void fillParams(TreeMap<String, Object> paramsMap) {
		paramsMap.put("page", page);
		paramsMap.put("page_size", pageSize);
	}

	@Override
	public Object parseData(JSONObject response) {
		Pair<Integer, Object> result = null;
		try {
			response = response.getJSONObject(apiName);
			if (response.getBoolean("isSuccess")) {
				List<CouponInfo> couponInfoList = new ArrayList<CouponInfo>();
				// A results value that is not an array gives an empty list with code 200. If there
				// is no results key at all, the call throws and gives errorResult.
				if ( response.get("results") instanceof JSONArray){
					JSONArray jsonArray = response.getJSONArray("results");
					for (int i = 0; i < jsonArray.length(); i++) {
						// getJSONObject throws on an element that is not an object, which drops
						// the whole page to errorResult.
						JSONObject item = jsonArray.getJSONObject(i);
						CouponInfo couponInfo = new CouponInfo(item);
						couponInfoList.add(couponInfo);
					}
				}
				// Success gives (200, list) and failure gives (-1, msg).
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
