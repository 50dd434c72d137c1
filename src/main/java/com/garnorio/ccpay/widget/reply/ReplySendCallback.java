package com.garnorio.ccpay.widget.reply;

import com.garnorio.ccpay.bean.CommentReply;
import com.garnorio.ccpay.http.SimpleApiCallback;
import com.garnorio.ccpay.http.Pair;
import com.garnorio.pay.sdk.community.R;

/**
 * CN: 楼层中回复某人的结果
 */
class ReplySendCallback extends SimpleApiCallback {
    final ReplySendView sendView;

    ReplySendCallback(ReplySendView sendView) {
        this.sendView = sendView;
    }

    @Override
    public void onSuccess(Object result) {
        CommentReply reply = (CommentReply) ((Pair) result).second;
        sendView.onSendFinished(true, R.string.lion_toast_community_reply_success, null);
        if (sendView.replyHost != null) {
            sendView.replyHost.onReply(null, reply);
        }
    }

    @Override
    public void onFailure(int errorCode, String message) {
        sendView.onSendFinished(false, 0, message);
    }
}
