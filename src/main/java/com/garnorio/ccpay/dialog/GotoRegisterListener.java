/*
 * Handles the go-to-register link: sets actionTaken so closing the login dialog is not reported as
 * a plain dismiss, then calls onGotoRegister if a listener is set.
 */
package com.garnorio.ccpay.dialog;

import android.view.View;

class GotoRegisterListener implements View.OnClickListener {
    final LoginDialog dialog;

    GotoRegisterListener(final LoginDialog parent) {
        dialog = parent;
    }

    @Override
    public void onClick(final View view) {
        dialog.actionTaken = true;
        if (null != dialog.listener) {
            dialog.listener.onGotoRegister();
        }
    }
}
