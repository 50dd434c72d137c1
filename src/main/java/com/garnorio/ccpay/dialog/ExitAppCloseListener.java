/*
 * Closes the exit dialog on cancel without running its confirm listener.
 */
package com.garnorio.ccpay.dialog;

import android.view.View;

class ExitAppCloseListener implements View.OnClickListener {

    final ExitAppDialog dialog;

    ExitAppCloseListener(ExitAppDialog exitAppDialog) {
        this.dialog = exitAppDialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
