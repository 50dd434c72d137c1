/*
 * Cancels following a forum section. When the server reports success, or one particular failure
 * code, it passes the section id to EventDispatcher.notifyError and returns 200 with the message;
 * other failures return -1. The caller chooses the parameter key through the type argument.
 */
package com.garnorio.ccpay.request.user.follow;

import android.content.Context;

import com.garnorio.ccpay.event.EventDispatcher;
import com.garnorio.ccpay.http.ApiCallback;
import com.garnorio.ccpay.http.ApiRequest;
import com.garnorio.ccpay.http.Pair;

import java.util.TreeMap;

import org.json.JSONObject;

public class CancelFollowForumSectionRequest extends ApiRequest {
    private String sectionId;
    private String mType;

    public CancelFollowForumSectionRequest(Context context, String sectionId, String type, ApiCallback callback) {
        super(context, callback);
        mType = type;
        this.sectionId = sectionId;
        apiName = "v3.user.cancelFollowForumSectionApp";
    }

    @Override
    public Object parseData(JSONObject response) {
        Pair<Integer, Object> result = null;
        try {
            JSONObject rs = response.getJSONObject(apiName);
            // optInt makes a missing code read as 0, which lands in the -1 branch. msg is read
            // with getString before isSuccess, so a reply without msg gives errorResult even on
            // success.
            int code = rs.optInt("code");
            String msg = rs.getString("msg");
            if (rs.getBoolean("isSuccess")) {
                EventDispatcher.getInstance().notifyError(sectionId);
                result = new Pair<Integer, Object>(200, msg);
            } else {
                // code 8 is handled like a successful cancel
                if (8 == code) {
                    EventDispatcher.getInstance().notifyError(sectionId);
                    result = new Pair<Integer, Object>(200, msg);
                } else {
                    result = new Pair<Integer, Object>(-1, msg);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            result = errorResult;
        }
        return result;
    }

    @Override
    public void fillParams(TreeMap<String, Object> params) {
        // The type string becomes the parameter name, so type "k" with id "12" sends k=12. A null
        // type makes TreeMap.put throw NullPointerException when the map uses natural ordering.
        params.put(mType, sectionId);
    }
}
