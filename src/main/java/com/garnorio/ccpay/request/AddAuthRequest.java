/*
 * Sends a user's real name, ID card number and ID photo URL for identity authentication, and turns
 * the reply into a Pair of a status code and the server message. Callers create it, fill the
 * fields through the setters (each returns this, so calls can be chained), and fillParams then
 * copies the three fields into the parameter map.
 */
package com.garnorio.ccpay.request;

import android.content.Context;

import com.garnorio.ccpay.http.ApiCallback;
import com.garnorio.ccpay.http.ApiRequest;
import com.garnorio.ccpay.http.Pair;

import java.util.TreeMap;

import org.json.JSONObject;

public class AddAuthRequest extends ApiRequest {

    String realName;//用户姓名
    String idCardNumber;//身份证号
    String idPhotoUrl;//身份证照片Url

    public AddAuthRequest(Context context, ApiCallback callback) {
        super(context, callback);
        apiName = "v3.sdkUser.addAuth";
    }

    public AddAuthRequest setRealName(String realName) {
        this.realName = realName;
        return this;
    }

    public AddAuthRequest setIdCardNumber(String idCardNumber) {
        this.idCardNumber = idCardNumber;
        return this;
    }

    public AddAuthRequest setIdPhotoUrl(String idPhotoUrl) {
        this.idPhotoUrl = idPhotoUrl;
        return this;
    }

    @Override
    public Object parseData(JSONObject response) {
        Pair result = null;
        try {
            // Code is read before isSuccess is checked, so a reply with no integer code falls into
            // errorResult even when isSuccess is true. On success the server code is replaced by
            // 200; on failure it is passed through, so isSuccess false with code 5 gives (5, msg).
            JSONObject rs = response.getJSONObject(apiName);
            int code = rs.getInt("code");
            String msg = rs.getString("msg");
            if(rs.getBoolean("isSuccess")){
                result = new Pair<Integer, String>(200, msg);
            }else {
                result = new Pair<Integer, String>(code, msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
            result = errorResult;
        }
        return result;
    }

    @Override
    public void fillParams(TreeMap<String, Object> params) {
        // A setter that was never called leaves its field null, and the key is still added,
        // because TreeMap accepts null values.
        params.put("real_name", realName);
        params.put("id_card_number", idCardNumber);
        params.put("id_photo_url", idPhotoUrl);
    }
}
