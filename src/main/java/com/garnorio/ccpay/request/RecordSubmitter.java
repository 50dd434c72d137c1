package com.garnorio.ccpay.request;

import android.content.Context;

import com.garnorio.ccpay.core.SharedPrefs;
import com.garnorio.ccpay.http.ApiCallback;
import com.garnorio.ccpay.sdk.SDK;
import com.garnorio.ccsdk.SdkUser;

import java.util.TreeMap;

/**
 * CN: 提交防沉迷计时的记录：当前登录账号当天的游戏计时次数（LogoutTimerTask 以账号名存在 SharedPrefs 里）
 */
public class RecordSubmitter extends MessageRequest {

    public RecordSubmitter(Context c, ApiCallback apiCallback) {
        super(c, apiCallback);
        apiName = "v3.sdkUser.recordPlayTime";
    }

    public void submit() {
        send();
    }

    @Override
    public void fillParams(TreeMap<String, Object> params) {
        SdkUser user = SDK.getInstance().getUser();
        params.put("play_count", new SharedPrefs(mContext).getInt(user == null ? "" : user.userName, 0));
    }
}
