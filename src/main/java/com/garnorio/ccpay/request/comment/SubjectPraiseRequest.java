/*
 * Sends a praise for a forum subject and mirrors it locally on success or on one failure code. In
 * those cases it calls SubjectPraiseNotifier.notifyChange and stores the praise through
 * PraiseStore.savePraise, keyed by the subject id and the SDK user id. The returned Pair carries
 * 200 with the results string on success and -1 with the message otherwise.
 */
package com.garnorio.ccpay.request.comment;

import android.content.Context;

import com.garnorio.ccpay.notify.PraiseStore;
import com.garnorio.ccpay.notify.SubjectPraiseNotifier;
import com.garnorio.ccpay.http.ApiCallback;
import com.garnorio.ccpay.http.ApiRequest;
import com.garnorio.ccpay.http.Pair;
import com.garnorio.ccpay.sdk.SDK;

import java.util.TreeMap;

import org.json.JSONObject;

public class SubjectPraiseRequest extends ApiRequest {

    private String subjectId;

    public SubjectPraiseRequest(Context context, String subjectId, ApiCallback callback) {
        super(context, callback);
        this.subjectId = subjectId;
        apiName = "v3.forum.subjectPraise";
    }

    @Override
    public Object parseData(JSONObject response) {
        Pair<Integer, Object> result = null;
        try {
            JSONObject rs = response.getJSONObject(apiName);
            if (rs.getBoolean("isSuccess")) {
                String results = rs.getString("results");
                // Success passes false to notifyChange, while the code-8000 branch passes true.
                // Both save the same record, yet the caller still receives -1 in the latter case.
                SubjectPraiseNotifier.getInstance().notifyChange(subjectId, false);
                PraiseStore.savePraise(mContext, subjectId, SDK.getInstance().getUserId());
                result = new Pair<Integer, Object>(200, results);
            } else {
                // getInt requires an integer code on failure; without one, the catch returns
                // errorResult and nothing is saved.
                int code = rs.getInt("code");
                // code 8000 still records the praise locally
                if (8000 == code) {
                    SubjectPraiseNotifier.getInstance().notifyChange(subjectId, true);
                    PraiseStore.savePraise(mContext, subjectId, SDK.getInstance().getUserId());
                }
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
    }
}
