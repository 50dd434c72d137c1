/*
 * Handles a click on a whole comment row. It passes the comment's floor label, id, author id and
 * deleted flag to CommentAdapter.showCommentAction, always with the dialog flag set to true.
 */
package com.garnorio.ccpay.adapter;

import android.view.View;

import com.garnorio.ccpay.bean.CommentBean;
import com.garnorio.pay.sdk.community.R;

class CommentItemClickListener implements View.OnClickListener {
    final CommentAdapter adapter;
    final CommentBean comment;

    CommentItemClickListener(CommentAdapter adapter, CommentBean comment) {
        this.adapter = adapter;
        this.comment = comment;
    }

    @Override
    public void onClick(View v) {
        //评论
        adapter.showCommentAction(adapter.mContext.getString(R.string.lion_text_community_comment_floor, comment.floor), comment.commentId, comment.user.userId, adapter.mContext.getString(R.string.lion_text_community_comment_floor, comment.floor), true, comment.deleted);
    }
}
