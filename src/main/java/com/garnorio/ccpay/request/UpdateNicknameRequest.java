package com.garnorio.ccpay.request;

import android.content.Context;

import com.garnorio.ccpay.http.ApiCallback;

import java.util.TreeMap;

/**
 * CN: 修改昵称
 */
public class UpdateNicknameRequest extends MessageRequest {

    private String nickname;

    public UpdateNicknameRequest(Context c, String nickname, ApiCallback apiCallback) {
        super(c, apiCallback);
        this.nickname = nickname;
        apiName = "v3.user.updateNickname";
    }

    @Override
    public void fillParams(TreeMap<String, Object> params) {
        params.put("nickname", nickname);
    }
}
