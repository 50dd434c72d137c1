/*
 * Handles the forgot-password link: sets actionTaken so LoginDismissListener will not report a
 * plain dismiss, then calls onForgotPassword if a listener is set.
 */
package com.garnorio.ccpay.dialog;

import android.view.View;

class ForgotPwdListener implements View.OnClickListener {
    final LoginDialog dialog;

    ForgotPwdListener(final LoginDialog parent) {
        dialog = parent;
    }

    @Override
    public void onClick(final View view) {
        dialog.actionTaken = true;
        if (null != dialog.listener) {
            dialog.listener.onForgotPassword();
        }
    }
}
