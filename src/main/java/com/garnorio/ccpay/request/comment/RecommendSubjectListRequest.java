/*
 * Fetches the recommended subject list for a forum section and returns it as NoticeBean objects.
 * Only the section id is sent; no page or page size is passed.
 */
package com.garnorio.ccpay.request.comment;

import android.content.Context;

import com.garnorio.ccpay.bean.NoticeBean;
import com.garnorio.ccpay.http.ApiCallback;
import com.garnorio.ccpay.http.ApiRequest;
import com.garnorio.ccpay.http.Pair;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class RecommendSubjectListRequest extends ApiRequest {

    private String sectionId;

    public RecommendSubjectListRequest(Context context, String sectionId, ApiCallback callback) {
        super(context, callback);
        this.sectionId = sectionId;
        apiName = "v3.forum.recommendSubjectList";
    }

    @Override
    public Object parseData(JSONObject response) {
        Pair<Integer, Object> result = null;
        try {
            JSONObject rs = response.getJSONObject(apiName);
            if (rs.getBoolean("isSuccess")) {
                List<NoticeBean> datas = new ArrayList<NoticeBean>();
                // A missing results key throws into errorResult, while any non-array value, JSON
                // null included, gives an empty list under 200.
                if (rs.get("results") instanceof JSONArray) {
                    JSONArray results = rs.getJSONArray("results");
                    JSONObject item;
                    for (int i = 0; i < results.length(); i++) {
                        // Each element must be a JSON object; one that is not aborts the loop, and
                        // the catch replaces the partly filled list with errorResult.
                        item = results.getJSONObject(i);
                        NoticeBean notice = new NoticeBean(item);
                        datas.add(notice);
                    }
                }
                result = new Pair<Integer, Object>(200, datas);
            } else {
                // Failure replies return -1 regardless of the server code; a failure without msg
                // throws and yields errorResult.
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
        params.put("section_id", sectionId);
    }
}
