/*
 * Sends a praise for a comment and updates local state on success or on one specific failure code.
 * In those cases it calls CommentPraiseNotifier.notifyChange and saves a praise record keyed by
 * the comment id and the SDK user id. The returned Pair carries 200 with the results string on
 * success and -1 with the message otherwise.
 */
package com.garnorio.ccpay.request.comment;

import android.content.Context;

import com.garnorio.ccpay.notify.PraiseStore;
import com.garnorio.ccpay.notify.CommentPraiseNotifier;
import com.garnorio.ccpay.http.ApiCallback;
import com.garnorio.ccpay.http.ApiRequest;
import com.garnorio.ccpay.http.Pair;
import com.garnorio.ccpay.sdk.SDK;

import java.util.TreeMap;

import org.json.JSONObject;

public class CommentPraiseRequest extends ApiRequest {

    private String commentId;

    public CommentPraiseRequest(Context context, String commentId, ApiCallback callback) {
        super(context, callback);
        this.commentId = commentId;
        apiName = "v3.forum.subjectCommentPraise";
    }

    @Override
    public Object parseData(JSONObject response) {
        Pair<Integer, Object> result = null;
        try {
            JSONObject rs = response.getJSONObject(apiName);
            if (rs.getBoolean("isSuccess")) {
                String results = rs.getString("results");
                // Success passes false to notifyChange, while the code-10001 branch passes true;
                // both then save the same record. If either call throws, the catch turns the
                // result into errorResult.
                CommentPraiseNotifier.getInstance().notifyChange(commentId, false);
                PraiseStore.savePraiseRecord(mContext, commentId, SDK.getInstance().getUserId());
                result = new Pair<Integer, Object>(200, results);
            } else {
                // A failure reply must carry an integer code; without one, getInt throws and
                // errorResult is returned even when msg is present.
                int code = rs.getInt("code");
                // code 10001 still records the praise locally
                if (10001 == code) {
                    CommentPraiseNotifier.getInstance().notifyChange(commentId, true);
                    PraiseStore.savePraiseRecord(mContext, commentId, SDK.getInstance().getUserId());
                }
                String msg = rs.getString("msg");
                // The code-10001 branch still returns -1 with msg; only its local side effects
                // differ from other failures.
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
        params.put("comment_id", commentId);
    }
}
