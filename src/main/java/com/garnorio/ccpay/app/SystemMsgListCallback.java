package com.garnorio.ccpay.app;

import com.garnorio.ccpay.bean.SystemMessage;
import com.garnorio.ccpay.http.SimpleApiCallback;
import com.garnorio.ccpay.http.Pair;

import java.util.List;

/**
 * CN: 系统消息第一页的结果：成功交给列表，失败显示服务端的消息
 */
class SystemMsgListCallback extends SimpleApiCallback {

    final SystemMsgListActivity activity;

    SystemMsgListCallback(SystemMsgListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        activity.showMessages((List<SystemMessage>) ((Pair) result).second);
    }

    @Override
    public void onFailure(int errorCode, String message) {
        activity.showMessage(message);
    }
}
