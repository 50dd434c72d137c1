/*
 * Asks whether the user follows a forum section, sending the value under a key chosen by the
 * caller; note the constructor takes the value before the key. parseData returns 200 with a
 * Boolean and also stores it in followed, which getFollowed exposes afterward.
 */
package com.garnorio.ccpay.request.user.follow;

import android.content.Context;

import com.garnorio.ccpay.http.ApiCallback;
import com.garnorio.ccpay.http.ApiRequest;
import com.garnorio.ccpay.http.Pair;

import java.util.TreeMap;

import org.json.JSONObject;

public class HasFollowForumSectionRequest extends ApiRequest {

    private String value;
    private String key;
    private boolean followed;

    public HasFollowForumSectionRequest(Context context, String value, String key, ApiCallback callback) {
        super(context, callback);
        this.value = value;
        this.key = key;
        apiName = "v3.user.hasFollowForumSectionApp";
    }

    @Override
    public Object parseData(JSONObject response) {
        Pair<Integer, Object> result = null;
        try {
            JSONObject rs = response.getJSONObject(apiName);
            if (rs.getBoolean("isSuccess")) {
                // Only an integer result of 1 counts as followed; any other integer gives false.
                followed = rs.getInt("results") == 1;
                result = new Pair<Integer, Object>(200, followed);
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

    /**
     * Returns false until a successful parse sets the field; a failed parse leaves the previous
     * value in place.
     */
    public boolean getFollowed() {
        return followed;
    }

    @Override
    public void fillParams(TreeMap<String, Object> params) {
        params.put(key, value);
    }
}
