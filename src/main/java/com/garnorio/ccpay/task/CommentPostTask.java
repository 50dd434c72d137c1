/*
 * Uploads a comment's images as a batch, then posts the comment with the uploaded ids joined by
 * commas into one media list.
 */
package com.garnorio.ccpay.task;

import com.garnorio.ccpay.bean.CommentBean;
import com.garnorio.ccpay.core.StringUtil;
import com.garnorio.ccpay.sdk.SDK;

import java.util.List;

public class CommentPostTask extends BatchTask<CommentBean> {
    private String subjectId;
    private String content;

    public void submit() {
        List<String> mediaIds = collectIds();

        String mediaList = StringUtil.join(mediaIds, ',', true);
        // The application from SDK serves as the request's context; CommentPostCallback turns the
        // reply into the task's success or error.
        new PostCommentRequest(SDK.getInstance().getApplication(),
                subjectId, content, mediaList,
                new CommentPostCallback(this)).send();
    }

    public CommentPostTask(String subjectId, String content,
                           List<String> paths, TaskCallback callback) {
        super(paths, callback);
        this.subjectId = subjectId;
        this.content = content;
    }
}
