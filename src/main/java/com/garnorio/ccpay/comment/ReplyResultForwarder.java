package com.garnorio.ccpay.comment;

import com.garnorio.ccpay.reply.UserClickListener;

class ReplyResultForwarder implements UserClickListener {

    private final SubjectCommentFragment subjectCommentFragment;

    ReplyResultForwarder(SubjectCommentFragment commentFragment) {
        this.subjectCommentFragment = commentFragment;

    }

    @Override
    public void onUserClick(String userId, String userName, String replyType) {

        if (this.subjectCommentFragment.replyListener != null) {
            this.subjectCommentFragment.replyListener.onUserClick(userId, "-1", replyType);
        }
    }
}
