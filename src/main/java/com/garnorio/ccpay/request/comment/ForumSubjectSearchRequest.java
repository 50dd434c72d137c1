/*
 * Searches forum subjects in a section by a query string, one page at a time, and converts the
 * results into SubjectBean objects. The constructor fixes the section id, query, page and page
 * size. fillParams sends them, with the query under the short key q. parseData returns the list
 * under 200 or -1 with the server message.
 */
package com.garnorio.ccpay.request.comment;

import android.content.Context;

import com.garnorio.ccpay.bean.SubjectBean;
import com.garnorio.ccpay.http.ApiCallback;
import com.garnorio.ccpay.http.ApiRequest;
import com.garnorio.ccpay.http.Pair;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class ForumSubjectSearchRequest extends ApiRequest {

    private String sectionId;
    private String query;
    private int page;
    private int pageSize;

    public ForumSubjectSearchRequest(Context context, String sectionId, String query, int page, int pageSize, ApiCallback callback) {
        super(context, callback);
        this.sectionId = sectionId;
        this.query = query;
        this.page = page;
        this.pageSize = pageSize;
        apiName = "v3.search.forumSubject";
    }

    @Override
    public Object parseData(JSONObject response) {
        Pair<Integer, Object> result = null;
        try {
            JSONObject rs = response.getJSONObject(apiName);
            if (rs.getBoolean("isSuccess")) {
                List<SubjectBean> datas = new ArrayList<SubjectBean>();
                // An empty results array and a non-array results value both give an empty list
                // under 200. A missing results key throws and gives errorResult.
                if (rs.get("results") instanceof JSONArray) {
                    JSONArray results = rs.getJSONArray("results");
                    JSONObject item;
                    for (int i = 0; i < results.length(); i++) {
                        // Items are kept in server order. A non-object item throws and replaces
                        // the whole result with errorResult.
                        item = results.getJSONObject(i);
                        SubjectBean subject = new SubjectBean(item);
                        datas.add(subject);
                    }
                }
                result = new Pair<Integer, Object>(200, datas);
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
        params.put("section_id", sectionId);
        params.put("q", query);
        params.put("page", page);
        params.put("page_size", pageSize);
    }
}
