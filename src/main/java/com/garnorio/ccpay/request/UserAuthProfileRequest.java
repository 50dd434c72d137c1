/*
 * Fetches the current user's authentication profile and writes it into the AuthBean held by the
 * SDK singleton, not into the returned Pair. No parameters are sent. On success the Pair carries
 * only 200 and an empty string, so callers read the profile from the shared bean afterward.
 */
package com.garnorio.ccpay.request;

import android.content.Context;

import com.garnorio.ccpay.bean.AuthBean;
import com.garnorio.ccpay.http.ApiCallback;
import com.garnorio.ccpay.http.ApiRequest;
import com.garnorio.ccpay.http.Pair;
import com.garnorio.ccpay.sdk.SDK;

import java.util.TreeMap;

import org.json.JSONObject;

public class UserAuthProfileRequest extends ApiRequest {

    public UserAuthProfileRequest(Context context, ApiCallback callback) {
        super(context, callback);
        apiName = "v3.sdk.getUserAuthProfile";
    }

    @Override
    public Object parseData(JSONObject response) {
        Pair<Integer, Object> result = null;
        try {
            JSONObject rs = response.getJSONObject(apiName);
            int code = rs.getInt("code");
            if (rs.getBoolean("isSuccess")) {
                JSONObject results = rs.getJSONObject("results");
                result = new Pair<Integer, Object>(200, "");
                // Fields are written one at a time. If a later key is missing, the fields already
                // set keep their new values, while the catch replaces result with errorResult.
                AuthBean authBean = SDK.getInstance().getEntityAuthBean();
                authBean.userName = results.getString("realName");
                authBean.idCardNumber = results.getString("idCardNumber");
                // Only a flag of exactly 1 counts as having a photo; 0 or 2 both give false.
                authBean.hasIdPhoto = results.getInt("uploadPhotoFlag") == 1;
            } else {
                String msg = rs.getString("msg");
                result = new Pair<Integer, Object>(code, msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
            result = errorResult;
        }
        return result;
    }

    @Override
    public void fillParams(TreeMap<String, Object> params) {

    }
}
