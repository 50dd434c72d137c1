/*
 * Loads one forum subject by id and wraps it in a SubjectBean. parseData returns 200 with the
 * bean, the server code with msg on failure, and code 3000 when a success reply holds no object
 * under results.
 */
package com.garnorio.ccpay.request.comment;

import android.content.Context;

import com.garnorio.ccpay.bean.SubjectBean;
import com.garnorio.ccpay.http.ApiCallback;
import com.garnorio.ccpay.http.ApiRequest;
import com.garnorio.ccpay.http.Pair;

import java.util.TreeMap;

import org.json.JSONObject;

public class SubjectDetailRequest extends ApiRequest {

    private String subjectId;

    public SubjectDetailRequest(Context context, String subjectId, ApiCallback callback) {
        super(context, callback);
        this.subjectId = subjectId;
        apiName = "v3.forum.subjectDetail";
    }

    @Override
    public Object parseData(JSONObject response) {
        Pair<Integer, Object> result = null;
        try {
            JSONObject rs = response.getJSONObject(apiName);
            // optInt gives 0 when code is missing, so such a failure reply yields (0, msg).
            int code = rs.optInt("code");
            if (rs.getBoolean("isSuccess")) {
                // rs.get throws when results is absent, so a success reply with no results key
                // gives errorResult, not 3000. Only a present non-object value, such as a string
                // or JSON null, reaches the 3000 path.
                if (rs.get("results") instanceof JSONObject) {
                    JSONObject results = rs.getJSONObject("results");
                    SubjectBean dataInfo = new SubjectBean(results);
                    return new Pair<Integer, Object>(200, dataInfo);
                }
                // success without a results object is reported as code 3000
                code = 3000;
            }
            String msg = rs.getString("msg");
            result = new Pair<Integer, Object>(code, msg);
        } catch (Exception e) {
            e.printStackTrace();
            result = errorResult;
        }
        return result;
    }

    @Override
    public void fillParams(TreeMap<String, Object> params) {
        params.put("subject_id", subjectId);
    }
}
