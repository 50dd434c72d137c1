package com.garnorio.ccpay.widget.reply;

import com.garnorio.ccpay.bean.CommentBean;
import com.garnorio.ccpay.task.TaskCallback;
import com.garnorio.pay.sdk.community.R;

/**
 * CN: 评论帖子（先上传图片）的进度和结果；回调来自发帖任务的线程，转到主线程处理
 */
class CommentSendCallback implements TaskCallback<CommentBean> {
    final ReplySendView sendView;

    CommentSendCallback(ReplySendView sendView) {
        this.sendView = sendView;
    }

    @Override
    public void onStart() {
        sendView.mainHandler.post(new Runnable() {
            @Override
            public void run() {
                sendView.showDialog(R.string.lion_dlg_community_commit_comment);
            }
        });
    }

    @Override
    public void onProgress(final int complete, final int all) {
        sendView.mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (sendView.postDialog != null && all > 0) {
                    sendView.postDialog.setProgress(complete * 100 / all);
                }
            }
        });
    }

    @Override
    public void onFinish() {
        // CN: 图片都已上传，接着提交评论
    }

    @Override
    public void onSuccess(final CommentBean channel) {
        sendView.mainHandler.post(new Runnable() {
            @Override
            public void run() {
                sendView.onSendFinished(true, R.string.lion_toast_community_comment_success, null);
                if (sendView.replyHost != null) {
                    sendView.replyHost.onReply(channel, null);
                }
            }
        });
    }

    @Override
    public void onError(String path) {
        sendView.mainHandler.post(new Runnable() {
            @Override
            public void run() {
                sendView.onSendFinished(false, R.string.lion_toast_community_send_fail, null);
            }
        });
    }
}
