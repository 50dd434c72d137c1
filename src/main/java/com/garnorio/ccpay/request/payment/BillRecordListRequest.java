/*
 * Loads one page of balance change records, filtered by order type and time type, from an endpoint
 * the caller names. fillParams sends the paging values and both filters. parseData reads the reply
 * under that same name and turns each element of results into a BalanceChangeLog. Because apiName
 * is both the endpoint and the JSON key, a reply that lacks an object under that name ends in
 * errorResult.
 */
package com.garnorio.ccpay.request.payment;

import android.content.Context;

import com.garnorio.ccpay.bean.BalanceChangeLog;
import com.garnorio.ccpay.http.ApiCallback;
import com.garnorio.ccpay.http.ApiRequest;
import com.garnorio.ccpay.http.Pair;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 消费，充值记录请求
 *
 */
public class BillRecordListRequest extends ApiRequest {

    /**
     * The two filter values are strings and are sent unchecked.
     */
    private String orderType;
    private String timeType;
    /**
     * 当前页
     **/
    private int page;
    /**
     * 每页数量
     **/
    private int pageSize;

    /**
     * The api argument becomes apiName, so this one class serves whichever endpoint the caller
     * names.
     */
    public BillRecordListRequest(Context context,
                                    String api, String orderType, String timeType,
                                    int page, int pageSize,
                                    ApiCallback callback) {
        super(context, callback);
        this.page = page;
        this.pageSize = pageSize;
        apiName = api;
        this.orderType = orderType;
        this.timeType = timeType;
    }

    @Override
    public void fillParams(TreeMap<String, Object> paramsMap) {
        // page and pageSize are stored as Integer values. For example, page 2 with size 20 sends
        // page=2 and page_size=20.
        paramsMap.put("page", page);
        paramsMap.put("page_size", pageSize);
        paramsMap.put("order_type", orderType);
        paramsMap.put("time_type", timeType);
    }

    @Override
    public Object parseData(JSONObject response) {
        Pair<Integer, Object> result = null;
        try {
            response = response.getJSONObject(apiName);
            if (response.getBoolean("isSuccess")) {
                List<BalanceChangeLog> dataList = new ArrayList<BalanceChangeLog>();
                // A results value that is not an array gives an empty list with code 200. A
                // missing results key throws and returns errorResult.
                if (response.get("results") instanceof JSONArray) {
                    JSONArray jsonArray = response.getJSONArray("results");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject item = jsonArray.getJSONObject(i);
                        // A single malformed element throws and replaces the whole page with
                        // errorResult.
                        BalanceChangeLog balanceChangeLog = new BalanceChangeLog(item);
                        dataList.add(balanceChangeLog);
                    }
                }
                result = new Pair<Integer, Object>(200, dataList);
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
