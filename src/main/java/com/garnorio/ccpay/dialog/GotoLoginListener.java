/*
 * Forwards a click on the progress screen's go-to-login text to its listener; the null check
 * matters because the progress dialog clears listener on dismiss.
 */
package com.garnorio.ccpay.dialog;

import android.view.View;

class GotoLoginListener implements View.OnClickListener {
    final LoginProgressDialog dialog;

    GotoLoginListener(final LoginProgressDialog parent) {
        dialog = parent;
    }

    @Override
    public void onClick(final View view) {
        if (null != dialog.listener) {
            dialog.listener.onGotoLogin();
        }
    }
}
