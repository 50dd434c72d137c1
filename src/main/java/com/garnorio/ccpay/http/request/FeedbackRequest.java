package com.garnorio.ccpay.http.request;

import android.content.Context;

import com.garnorio.ccpay.http.ApiCallback;
import com.garnorio.ccpay.http.Pair;
import com.garnorio.ccpay.request.MessageRequest;

import java.util.TreeMap;

import org.json.JSONObject;

/**
 * CN: 意见反馈：问题描述、联系方式类型（phone / qq / 空）和联系方式；成功时 msg 为服务端的回复
 */
public class FeedbackRequest extends MessageRequest {

    private String content;
    private String mode;
    private String contact;

    /** CN: 服务端的回复 */
    public String msg;

    public FeedbackRequest(Context c, String content, String mode, String contact, ApiCallback apiCallback) {
        super(c, apiCallback);
        this.content = content;
        this.mode = mode;
        this.contact = contact;
        apiName = "v3.sdk.feedback";
    }

    @Override
    public Object parseData(JSONObject data) {
        Object result = super.parseData(data);
        Pair pair = (Pair) result;
        if ((Integer) pair.first == 200) {
            msg = (String) pair.second;
        }
        return result;
    }

    @Override
    public void fillParams(TreeMap<String, Object> params) {
        params.put("content", content);
        params.put("contact_mode", mode);
        params.put("contact", contact);
    }
}
