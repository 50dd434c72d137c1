/*
 * Asks the server to reset a password using a phone number and a validation code, with all three
 * values fixed at construction. fillParams sends them, and parseData maps the reply to a Pair of a
 * status code and the server message.
 */
package com.garnorio.ccpay.request;

import android.content.Context;

import com.garnorio.ccpay.http.ApiCallback;
import com.garnorio.ccpay.http.ApiRequest;
import com.garnorio.ccpay.http.Pair;

import java.util.TreeMap;

import org.json.JSONObject;

public class ResetPasswordByPhoneRequest extends ApiRequest {

    private String phone;
    private String validateCode;
    private String newPassword;

    public ResetPasswordByPhoneRequest(Context context, String phone, String validateCode, String newPassword, ApiCallback callback) {
        super(context, callback);
        this.phone = phone;
        this.validateCode = validateCode;
        this.newPassword = newPassword;
        apiName = "v3.user.resetPasswordByPhone";
    }

    @Override
    public Object parseData(JSONObject response) {
        Pair result = null;
        try {
            JSONObject rs = response.getJSONObject(apiName);
            String msg = rs.getString("msg");
            // Success becomes 200, and every failure becomes -1 whatever the server code, which is
            // never read here. A reply missing msg or isSuccess throws and yields errorResult.
            if(rs.getBoolean("isSuccess")){
                result = new Pair<Integer, String>(200, msg);
            }else {
                result = new Pair<Integer, String>(-1, msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
            result = errorResult;
        }
        return result;
    }

    @Override
    public void fillParams(TreeMap<String, Object> params) {
        params.put("phone", phone);
        params.put("validate_code", validateCode);
        params.put("new_password", newPassword);
    }
}
