/*
 * Registers an account from a phone number and send content under a quick-register type. On
 * success the results become a LoginResultBean, whose account and pwd are saved through
 * LoginInfoStore. Failure returns -1 with the message, and code 10105 is folded into the message
 * text.
 */
package com.garnorio.ccpay.request;

import android.content.Context;

import com.garnorio.ccpay.bean.LoginResultBean;
import com.garnorio.ccpay.core.LoginInfoStore;
import com.garnorio.ccpay.http.ApiCallback;
import com.garnorio.ccpay.http.ApiRequest;
import com.garnorio.ccpay.http.Pair;

import java.util.TreeMap;

import org.json.JSONObject;

/**
 * 快速注册请求
 */
public class QuickRegisterRequest extends ApiRequest {

    private String phone;
    private String sendContent;
    private String quickType;


    public QuickRegisterRequest(Context c, String phone, String sendContent, String quickType, ApiCallback apiCallback) {
        super(c, apiCallback);
        this.phone = phone;
        this.sendContent = sendContent;
        this.quickType = quickType;
        apiName = "v3.sdk.quickRegister";
    }

    @Override
    public Object parseData(JSONObject data) {
        try {
            data = data.getJSONObject(apiName);
            // msg is required even on success, and a reply without it ends in errorResult.
            String msg = data.getString("msg");
            // 判断是否注册成功
            boolean isSuccess = data.getBoolean("isSuccess");
            if (!isSuccess) {
                int errorCode = data.optInt("code");
                // For example, code 10105 with msg "x" returns the message "10105==x", while any
                // other code returns msg alone.
                if (errorCode == 10105) {
                    //特殊返回类型处理
                    msg = errorCode + "==" + msg;
                }
                return new Pair<Integer, Object>(-1, msg);
            }
            // 注册成功可以获取返回的用户数据
            JSONObject resultJson = data.getJSONObject("results");
            if (resultJson != null) {
                LoginResultBean loginResultBean = new LoginResultBean(resultJson);
                // Stores the server-issued account and pwd, not the phone or sendContent that the
                // request sent.
                LoginInfoStore.getInstance().saveLogin(mContext, loginResultBean.account, loginResultBean.pwd);
                return new Pair<Integer, Object>(200, loginResultBean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return errorResult;
    }

    @Override
    public void fillParams(TreeMap<String, Object> params) {
        params.put("phone", phone);
        params.put("sendContent", sendContent);
        params.put("quickType", quickType);
    }
}
