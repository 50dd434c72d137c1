/*
 * Handles a next-page response for the comment replies list: it appends the replies carried in
 * Pair.second, refreshes the list, and hides the loading footer when the request finishes.
 */
package com.garnorio.ccpay.comment;

import com.garnorio.ccpay.http.SimpleApiCallback;
import com.garnorio.ccpay.http.Pair;

import java.util.List;

class CommentListCallback extends SimpleApiCallback {
    private final SubjectCommentFragment subjectCommentFragment;

    CommentListCallback(SubjectCommentFragment commentFragment) {
        this.subjectCommentFragment = commentFragment;
    }

    @Override
    public void onSuccess(Object object) {
        Pair pair = (Pair) object;
        this.subjectCommentFragment.addItems((List) pair.second);
        this.subjectCommentFragment.notifyDataSetChanged();
        // Pages hold 10 items, so any other size (for example 7) is taken as the last page and
        // scroll paging is switched off.
        if (10 != ((List) pair.second).size()) {
            this.subjectCommentFragment.disableScrollListener();
        }
    }

    @Override
    public void onFinish() {
        this.subjectCommentFragment.setFooterVisible(false);
    }
}
