/*
 * Bridges the comment post reply back to its CommentPostTask: success unwraps the CommentBean from
 * the result pair, failure forwards the message text as the task's error.
 */
package com.garnorio.ccpay.task;

import com.garnorio.ccpay.bean.CommentBean;
import com.garnorio.ccpay.http.SimpleApiCallback;
import com.garnorio.ccpay.http.Pair;

class CommentPostCallback extends SimpleApiCallback {
    final CommentPostTask task;

    CommentPostCallback(CommentPostTask task) {
        this.task = task;
    }

    @Override
    public void onSuccess(Object data) {
        Pair result = (Pair) data;
        task.notifySuccess((CommentBean) result.second);
    }

    @Override
    public void onFailure(int statusCode, String content) {
        task.notifyError(content);
    }
}
