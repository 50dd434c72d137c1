package com.garnorio.ccpay.comment;

import com.garnorio.ccpay.http.ApiCallback2;
import com.garnorio.ccpay.http.Pair;

import java.util.List;

class CommentListCallback extends ApiCallback2 {
    private final SubjectCommentFragment subjectCommentFragment;

    CommentListCallback(SubjectCommentFragment commentFragment) {
        this.subjectCommentFragment = commentFragment;
    }

    @Override
    public void onSuccess(Object object) {
        Pair pair = (Pair) object;
        this.subjectCommentFragment.addItems((List) pair.second);
        this.subjectCommentFragment.notifyDataSetChanged();
        if (10 != ((List) pair.second).size()) {
            this.subjectCommentFragment.disableScrollListener();
        }
    }

    @Override
    public void onFinish() {
        this.subjectCommentFragment.setFooterVisible(false);
    }
}
