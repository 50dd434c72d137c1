/*
 * Receives user clicks from the comment header that SubjectCommentFragment shows and passes them
 * on to that fragment's replyListener, if one is set.
 */
package com.garnorio.ccpay.comment;

import com.garnorio.ccpay.reply.UserClickListener;

class ReplyResultForwarder implements UserClickListener {

    private final SubjectCommentFragment subjectCommentFragment;

    ReplyResultForwarder(SubjectCommentFragment commentFragment) {
        this.subjectCommentFragment = commentFragment;

    }

    @Override
    public void onUserClick(String commentId, String userId, String userName) {

        if (this.subjectCommentFragment.replyListener != null) {
            // The clicked user id is replaced with "-1"; the comment id and the user name pass
            // through unchanged.
            this.subjectCommentFragment.replyListener.onUserClick(commentId, "-1", userName);
        }
    }
}
