/*
 * Registers by phone, validation code and password. On success it builds an SdkUser, saves the
 * phone and password as the login credentials, and returns 200 with the user. Failure yields -1
 * with the server message, and parse errors yield errorResult.
 */
package com.garnorio.ccpay.request;

import android.content.Context;

import com.garnorio.ccpay.core.LoginInfoStore;
import com.garnorio.ccpay.http.ApiCallback;
import com.garnorio.ccpay.http.ApiRequest;
import com.garnorio.ccpay.http.Pair;
import com.garnorio.ccsdk.SdkUser;

import java.util.TreeMap;

import org.json.JSONObject;

/**
 * 手机注册
 */
public class RegisterByPhoneRequest extends ApiRequest {

    private String phone;
    private String validateCode;
    private String password;

    public RegisterByPhoneRequest(Context c, String phone,
                                  String validateCode, String password, ApiCallback apiCallback) {
        super(c, apiCallback);
        this.phone = phone;
        this.validateCode = validateCode;
        this.password = password;
        apiName = "v3.user.registerByPhone";
    }

    @Override
    public Object parseData(JSONObject data) {
        try {
            data = data.getJSONObject(apiName);
            boolean isSuccess = data.getBoolean("isSuccess");
            if (isSuccess) {
                JSONObject resultJson = data.getJSONObject("results");
                // Saving happens only after SdkUser is built without throwing, so a failure before
                // that point leaves the stored credentials unchanged.
                if (resultJson != null) {
                    SdkUser user = new SdkUser(resultJson);
                    // The phone number is saved in the username slot of the stored login.
                    LoginInfoStore.getInstance().saveLogin(mContext, phone,
                            password);
                    return new Pair<Integer, Object>(200, user);
                }
            } else {
                String msg = data.getString("msg");
                return new Pair<Integer, Object>(-1, msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return errorResult;
    }

    @Override
    public void fillParams(TreeMap<String, Object> params) {
        // validate_code uses the same snake_case key as CheckPhoneForUpdateRequest.
        params.put("phone", phone);
        params.put("validate_code", validateCode);
        params.put("password", password);

    }
}
