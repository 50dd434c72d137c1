/*
 * Fetches one page of system messages for the package id from ChannelInfo. It returns them as a
 * list of SystemMessage with 200, or -1 with the server message. page and pageSize are passed
 * through unchanged.
 */
package com.garnorio.ccpay.request;

import android.content.Context;

import com.garnorio.ccpay.bean.SystemMessage;
import com.garnorio.ccpay.core.ChannelInfo;
import com.garnorio.ccpay.http.ApiCallback;
import com.garnorio.ccpay.http.ApiRequest;
import com.garnorio.ccpay.http.Pair;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 消息列表
 */
public class MsgListRequest extends ApiRequest {

    private int page;
    private int pageSize;
    private int packageId;

    public MsgListRequest(Context c, int page, int pageSize,
                          ApiCallback apiCallback) {
        super(c, apiCallback);
        this.page = page;
        this.pageSize = pageSize;
        // Looked up once in the constructor from the Context, so the request uses the value that
        // was current at construction.
        packageId = ChannelInfo.getPackageId(c);
        apiName = "v3.sdk.msgList";
    }

    @Override
    public Object parseData(JSONObject data) {
        Object result = errorResult;
        try {
            data = data.getJSONObject(apiName);
            boolean isSuccess = data.getBoolean("isSuccess");
            if (isSuccess) {
                List<SystemMessage> results = new ArrayList<>();
                // A results value that is not an array gives an empty list with 200. An array
                // element that is not an object throws, and the whole reply becomes errorResult.
                if (data.get("results") instanceof JSONArray) {
                    JSONArray array = data.getJSONArray("results");
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject itemData = array.getJSONObject(i);
                        results.add(new SystemMessage(itemData));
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
        params.put("package_id", packageId);
        // There is no range check here, so page and page_size go out as given; for example, page 0
        // or a negative size reaches the server unchanged.
        params.put("page", page);
        params.put("page_size", pageSize);
    }
}
