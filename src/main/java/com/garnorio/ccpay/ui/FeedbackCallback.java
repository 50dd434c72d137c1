/*
 * Drives the feedback screen around one FeedbackRequest: onStart shows the fragment's loading
 * dialog and onFinish hides it. On success it toasts feedbackTask.msg and empties both inputs; on
 * failure it toasts the server msg. Both check isFinishing before touching the fragment's views.
 */
package com.garnorio.ccpay.ui;

import com.garnorio.ccpay.core.ToastUtil;
import com.garnorio.ccpay.http.SimpleApiCallback;

class FeedbackCallback extends SimpleApiCallback {
    final FeedbackFragment feedbackFragment;

    FeedbackCallback(FeedbackFragment feedbackFragment) {
        this.feedbackFragment = feedbackFragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        this.feedbackFragment.showLoading();
    }

    @Override
    public void onSuccess(Object object) {
        super.onSuccess(object);
        if (!this.feedbackFragment.isFinishing()) {
            // feedbackTask is the request this callback belongs to, stored by submitFeedback
            // before send.
            ToastUtil.showShort(feedbackFragment.activity, this.feedbackFragment.feedbackTask.msg);
            this.feedbackFragment.contentInput.getText().clear();
            this.feedbackFragment.contactInput.getText().clear();
        }
    }

    @Override
    public void onFinish() {
        super.onFinish();
        this.feedbackFragment.hideLoading();
    }

    @Override
    public void onFailure(int errCode, String msg) {
        super.onFailure(errCode, msg);
        if (!this.feedbackFragment.isFinishing()) {
            ToastUtil.showShort(feedbackFragment.activity, msg);
        }
    }
}
