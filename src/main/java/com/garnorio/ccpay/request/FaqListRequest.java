/*
 * Loads FAQ entries and groups them. Each element of the results array produces both a FaqGroup
 * and a FaqItem, and items are collected under the first group seen for each groupId. The returned
 * list keeps the groups in the order they first appear.
 */
package com.garnorio.ccpay.request;

import android.content.Context;

import com.garnorio.ccpay.bean.FaqGroup;
import com.garnorio.ccpay.bean.FaqItem;
import com.garnorio.ccpay.http.ApiCallback;
import com.garnorio.ccpay.http.ApiRequest;
import com.garnorio.ccpay.http.Pair;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 常见问题
 */
public class FaqListRequest extends ApiRequest {

	public FaqListRequest(Context c, ApiCallback apiCallback) {
		super(c, apiCallback);
		apiName = "v3.sdk.faqList";
	}

	@Override
	public Object parseData(JSONObject data) {
		Object result = errorResult;
		try {
			data = data.getJSONObject(apiName);
			boolean isSuccess = data.getBoolean("isSuccess");
			if (isSuccess) {
				List<FaqGroup> results = new ArrayList<>();
				// A results value that is not an array gives an empty list with 200 rather than an
				// error.
				if (data.get("results") instanceof JSONArray) {
					JSONArray array = data.getJSONArray("results");
					Map<String, FaqGroup> groupMap = new HashMap<>();
					for (int i = 0; i < array.length(); i++) {
						JSONObject itemData = array.getJSONObject(i);
						FaqGroup group = new FaqGroup(itemData);
						FaqItem item = new FaqItem(itemData);
						// For example, rows with groupIds A, B, A give the groups [A, B], with A
						// holding two items; later group objects that repeat an id are dropped.
						FaqGroup groupCache = groupMap.get(group.groupId);
						if (groupCache == null) {
							groupMap.put(group.groupId, group);
							results.add(group);
							groupCache = group;
						}
						groupCache.items.add(item);
					}
				}
				result = new Pair<Integer, Object>(200, results);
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

	}
}
