/*
 * Loads one forum comment by id and wraps it in a CommentBean. parseData has three outcomes: 200
 * with the parsed comment, a success reply that lacks results, and a failure that carries the
 * server code with msg.
 */
package com.garnorio.ccpay.request.comment;

import android.content.Context;

import com.garnorio.ccpay.bean.CommentBean;
import com.garnorio.ccpay.http.ApiCallback;
import com.garnorio.ccpay.http.ApiRequest;
import com.garnorio.ccpay.http.Pair;

import java.util.TreeMap;

import org.json.JSONObject;

public class CommentDetailRequest extends ApiRequest {

    private String commentId;

    public CommentDetailRequest(Context context, String commentId, ApiCallback callback) {
        super(context, callback);
        this.commentId = commentId;
        apiName = "v3.forum.subjectCommentDetail";
    }

    @Override
    public Object parseData(JSONObject response) {
        Pair<Integer, Object> result = null;
        try {
            JSONObject rs = response.getJSONObject(apiName);
            // optInt yields 0 when code is absent, so a failure reply without a code gives (0,
            // msg).
            int code = rs.optInt("code");
            if (rs.getBoolean("isSuccess")) {
                JSONObject results = rs.optJSONObject("results");
                // optJSONObject returns null both when results is missing and when it is not an
                // object, so either case falls through to the code below. The early return skips
                // reading msg, so a full success needs no msg key.
                if (results != null) {
                    CommentBean comment = new CommentBean(rs.getJSONObject("results"));
                    return new Pair<Integer, Object>(200, comment);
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
        params.put("comment_id", commentId);
    }
}
