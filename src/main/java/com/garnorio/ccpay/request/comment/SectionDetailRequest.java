/*
 * Looks up the forum section tied to an app id and parses it into a SectionBean. fillParams sends
 * only the app id, and parseData returns 200 with the bean or -1 with the server message.
 */
package com.garnorio.ccpay.request.comment;

import android.content.Context;

import com.garnorio.ccpay.bean.SectionBean;
import com.garnorio.ccpay.http.ApiCallback;
import com.garnorio.ccpay.http.ApiRequest;
import com.garnorio.ccpay.http.Pair;

import java.util.TreeMap;

import org.json.JSONObject;

public class SectionDetailRequest extends ApiRequest {

    private String appId;

    public SectionDetailRequest(Context context, String appId, ApiCallback callback) {
        super(context, callback);
        this.appId = appId;
        apiName = "v3.forum.sectionDetailForSdk";
    }

    @Override
    public Object parseData(JSONObject response) {
        Pair<Integer, Object> result = null;
        try {
            JSONObject rs = response.getJSONObject(apiName);
            if (rs.getBoolean("isSuccess")) {
                // results is required on success: if it is missing or not an object, getJSONObject
                // throws and errorResult is returned rather than an empty or null bean.
                JSONObject results = rs.getJSONObject("results");
                SectionBean sectionBean = new SectionBean(results);
                result = new Pair<Integer, Object>(200, sectionBean);
            } else {
                String msg = rs.getString("msg");
                result = new Pair<Integer, Object>(-1, msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
            result = errorResult;
        }
        return result;
    }

    @Override
    public void fillParams(TreeMap<String, Object> params) {
        params.put("app_id", appId);
    }
}
