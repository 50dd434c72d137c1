/*
 * Follows a forum section. When the server reports success, or one particular failure code, it
 * passes the section id to EventDispatcher.notifyEvent and returns 200 with the message; other
 * failures keep the server's own code.
 */
package com.garnorio.ccpay.request.user.follow;

import android.content.Context;

import com.garnorio.ccpay.event.EventDispatcher;
import com.garnorio.ccpay.http.ApiCallback;
import com.garnorio.ccpay.http.ApiRequest;
import com.garnorio.ccpay.http.Pair;

import java.util.TreeMap;

import org.json.JSONObject;

public class FollowForumSectionRequest extends ApiRequest {
    private String mType;
    private String sectionId;

    public FollowForumSectionRequest(Context context, String sectionId, String type, ApiCallback callback) {
        super(context, callback);
        mType = type;
        this.sectionId = sectionId;
        apiName = "v3.user.addFollowForumSectionApp";
    }

    @Override
    public Object parseData(JSONObject response) {
        Pair<Integer, Object> result = null;
        try {
            JSONObject rs = response.getJSONObject(apiName);
            String msg = rs.getString("msg");
            // A missing code reads as 0 through optInt, giving (0, msg). msg is read first with
            // getString, so every reply must contain it or errorResult is returned.
            int code = rs.optInt("code");
            if (rs.getBoolean("isSuccess")) {
                EventDispatcher.getInstance().notifyEvent(sectionId);
                result = new Pair<Integer, Object>(200, msg);
            } else {
                // code 20 is handled like a successful follow
                if (20 == code) {
                    EventDispatcher.getInstance().notifyEvent(sectionId);
                    result = new Pair<Integer, Object>(200, msg);
                } else {
                    result = new Pair<Integer, Object>(code, msg);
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
        // The type argument is the parameter name and the section id its value. A null type throws
        // NullPointerException under natural key ordering.
        params.put(mType, sectionId);
    }
}
