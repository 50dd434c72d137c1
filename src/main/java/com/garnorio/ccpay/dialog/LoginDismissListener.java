/*
 * Forwards the login dialog's dismiss to its listener only when no action was chosen, so closing
 * after submit, register or password recovery is not reported as a plain dismiss.
 */
package com.garnorio.ccpay.dialog;

import android.content.DialogInterface;

class LoginDismissListener implements DialogInterface.OnDismissListener {
    final LoginDialog dialog;

    LoginDismissListener(final LoginDialog parent) {
        dialog = parent;
    }

    @Override
    public void onDismiss(final DialogInterface dialogInterface) {
        if (!dialog.actionTaken && null != dialog.listener) {
            dialog.listener.onDismiss(dialogInterface);
        }
    }
}
