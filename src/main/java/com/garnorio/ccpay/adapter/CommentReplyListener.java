/*
 * Forwards a click on a user name inside a comment to CommentAdapter.showCommentAction, with the
 * clicked user as the mention target. The dialog flag is true only when the clicked user id equals
 * the comment author's id. userId must be non-null because equals is called on it.
 */
package com.garnorio.ccpay.adapter;

import com.garnorio.ccpay.bean.CommentBean;
import com.garnorio.ccpay.reply.UserClickListener;
import com.garnorio.pay.sdk.community.R;

/**
 * 点击评论事件
 *
 */
class CommentReplyListener implements UserClickListener {
    final CommentAdapter adapter;
    final CommentBean comment;

    CommentReplyListener(CommentAdapter adapter, CommentBean comment) {
        this.adapter = adapter;
        this.comment = comment;
    }

    @Override
    public void onUserClick(String commentId, String userId, String userName) {
        //打开评论
        adapter.showCommentAction(adapter.mContext.getString(R.string.lion_text_community_comment_floor, comment.floor), comment.commentId, userId, userName, userId.equals(comment.user.userId), comment.deleted);
    }

}
