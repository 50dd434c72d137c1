package com.garnorio.ccpay.task;

import com.garnorio.ccpay.http.SimpleApiCallback;
import com.garnorio.ccpay.http.Pair;

/**
 * CN: 发帖请求的回调：成功时把结果（"success"）交给发帖任务，失败时报告服务器的消息
 */
class SubjectPostCallback extends SimpleApiCallback {
    final SubjectPostTask task;

    SubjectPostCallback(SubjectPostTask task) {
        this.task = task;
    }

    @Override
    public void onSuccess(Object data) {
        Pair result = (Pair) data;
        task.notifySuccess((String) result.second);
    }

    @Override
    public void onFailure(int statusCode, String content) {
        task.notifyError(content);
    }
}
