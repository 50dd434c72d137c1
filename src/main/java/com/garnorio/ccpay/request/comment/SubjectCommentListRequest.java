/*
 * Fetches one page of comments on a subject in a requested order and turns each item into a
 * CommentBean. The constructor stores the subject id, ordering type, page and page size.
 * fillParams sends the type under order_type, and parseData returns the list under 200 or -1 with
 * the server message.
 */
package com.garnorio.ccpay.request.comment;

import android.content.Context;

import com.garnorio.ccpay.bean.CommentBean;
import com.garnorio.ccpay.http.ApiCallback;
import com.garnorio.ccpay.http.ApiRequest;
import com.garnorio.ccpay.http.Pair;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class SubjectCommentListRequest extends ApiRequest {

    private String subjectId;
    /**
     * Passed through unchanged as the order_type value; this class does not check it.
     */
    private String mType;
    private int page;
    private int pageSize;

    public SubjectCommentListRequest(Context context, String subjectId, String type, int page, int pageSize, ApiCallback callback) {
        super(context, callback);
        this.page = page;
        mType = type;
        this.pageSize = pageSize;
        this.subjectId = subjectId;
        apiName = "v3.forum.subjectCommentList";
    }

    @Override
    public Object parseData(JSONObject response) {
        Pair<Integer, Object> result = null;
        try {
            JSONObject rs = response.getJSONObject(apiName);
            if (rs.getBoolean("isSuccess")) {
                List<CommentBean> datas = new ArrayList<CommentBean>();
                // Results that are present but not an array give an empty list, while a missing
                // key throws and gives errorResult.
                if (rs.get("results") instanceof JSONArray) {
                    JSONArray results = rs.getJSONArray("results");
                    JSONObject item;
                    for (int i = 0; i < results.length(); i++) {
                        // A non-object element throws, so the whole page becomes errorResult
                        // rather than a partial list.
                        item = results.getJSONObject(i);
                        CommentBean comment = new CommentBean(item);
                        datas.add(comment);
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
        params.put("subject_id", subjectId);
        params.put("order_type", mType);
        params.put("page", page);
        params.put("page_size", pageSize);
    }
}
