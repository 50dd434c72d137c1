/*
 * Fetches download information for a client install package, always asking for one fixed package
 * name, and wraps the results object in a ClientPackage bean on success.
 */
package com.garnorio.ccpay.request;

import android.content.Context;

import com.garnorio.ccpay.bean.ClientPackage;
import com.garnorio.ccpay.http.ApiCallback;
import com.garnorio.ccpay.http.ApiRequest;
import com.garnorio.ccpay.http.Pair;

import java.util.TreeMap;

import org.json.JSONObject;

/**
 * 获取客户端安装包下载信息
 */
public class ClientPackageDownloadRequest extends ApiRequest {

	public ClientPackageDownloadRequest(Context c, ApiCallback apiCallback) {
		super(c, apiCallback);
		apiName = "v3.sdk.clientPackageDownload";
	}

	@Override
	public Object parseData(JSONObject data) {
		Object result = errorResult;
		try {
			data = data.getJSONObject(apiName);
			// msg is required even on success, and without it the reply becomes errorResult.
			String msg = data.getString("msg");
			boolean isSuccess = data.getBoolean("isSuccess");
			if (isSuccess) {
				// An exception from the ClientPackage constructor is caught as well and yields
				// errorResult.
				ClientPackage bean = new ClientPackage(data
						.getJSONObject("results"));
				result = new Pair<Integer, Object>(200, bean);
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
		params.put("client_package_name", "com.garnorio.market");
	}
}
