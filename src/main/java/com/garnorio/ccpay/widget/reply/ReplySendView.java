package com.garnorio.ccpay.widget.reply;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.garnorio.ccpay.core.KeyboardUtil;
import com.garnorio.ccpay.core.ToastUtil;
import com.garnorio.ccpay.dialog.PostDialog;
import com.garnorio.ccpay.request.comment.CommentReplyRequest;
import com.garnorio.ccpay.reply.ReplyHost;
import com.garnorio.ccpay.reply.ReplyUserSpan;
import com.garnorio.ccpay.task.CommentPostTask;
import com.garnorio.pay.sdk.community.R;

import java.util.List;

/**
 * CN: 发送按钮：输入框里有“回复 某人”（或宿主给出回复对象）时在该楼层回复此人，
 * 否则带上选好的图片（先逐张上传）评论帖子；结果在主线程交给宿主的 onReply
 */
public class ReplySendView extends TextView implements View.OnClickListener {

    /** CN: 主线程，发帖任务的回调来自它自己的线程 */
    final Handler mainHandler = new Handler(Looper.getMainLooper());
    ReplyHost replyHost;
    private OnReplyImgAction imgAction;
    ReplyContentEditText contentEditText;
    private String subjectId;
    /** CN: 正在发送，不重复提交 */
    boolean sending;
    PostDialog postDialog;

    public ReplySendView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
    }

    public void setOnReplyCommentAction(ReplyHost replyHost) {
        this.replyHost = replyHost;
    }

    public void setOnReplyImgAction(OnReplyImgAction imgAction) {
        this.imgAction = imgAction;
    }

    public void setReplyContentEditText(ReplyContentEditText contentEditText) {
        this.contentEditText = contentEditText;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    @Override
    public void onClick(View v) {
        if (sending || contentEditText == null || (replyHost != null && !replyHost.canReply())) {
            return;
        }
        Editable text = contentEditText.getText();
        ReplyUserSpan[] spans = text.getSpans(0, text.length(), ReplyUserSpan.class);
        ReplyUserSpan replyUser = spans.length > 0 ? spans[0] : (replyHost != null ? replyHost.getReplyUserSpan() : null);
        // CN: 发送的内容不含“回复 某人：”前缀
        String content = spans.length > 0
                ? text.subSequence(0, text.getSpanStart(replyUser)).toString() + text.subSequence(text.getSpanEnd(replyUser), text.length())
                : text.toString();
        if (content.trim().length() == 0) {
            ToastUtil.showShort(getContext(), getContext().getString(R.string.lion_toast_community_reply_empty));
            return;
        }
        KeyboardUtil.hideKeyboard(getContext(), contentEditText);
        sending = true;
        if (replyUser != null) {
            showDialog(R.string.lion_dlg_community_commit_reply);
            new CommentReplyRequest(getContext(), replyUser.getCommentId(), content, replyUser.getUserId(),
                    new ReplySendCallback(this)).send();
        } else {
            List<String> paths = imgAction != null ? imgAction.getImagePaths() : null;
            new CommentPostTask(subjectId, content, paths, new CommentSendCallback(this)).start();
        }
    }

    void showDialog(int messageId) {
        postDialog = new PostDialog(getContext(), getContext().getString(messageId));
        postDialog.show();
    }

    /**
     * CN: 发送结束：关闭进度框；成功时清空输入框并提示
     */
    void onSendFinished(boolean success, int toastId, String message) {
        sending = false;
        if (postDialog != null) {
            postDialog.dismiss();
            postDialog = null;
        }
        if (success && contentEditText != null) {
            contentEditText.setText("");
        }
        ToastUtil.showShort(getContext(), toastId > 0 ? getContext().getString(toastId) : message);
    }

    /**
     * CN: 提供要上传的图片的本地路径
     */
    public interface OnReplyImgAction {
        List<String> getImagePaths();
    }
}
