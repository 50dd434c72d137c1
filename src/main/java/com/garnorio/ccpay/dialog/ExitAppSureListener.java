/*
 * Handles the exit confirm tap: it dismisses first and then runs the confirm listener if one is
 * set, so the callback runs after the dialog has closed.
 */
package com.garnorio.ccpay.dialog;

import android.view.View;

class ExitAppSureListener implements View.OnClickListener {

    final ExitAppDialog dialog;


    ExitAppSureListener(ExitAppDialog exitAppDialog) {
        this.dialog = exitAppDialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        if (dialog.confirmListener != null) {
            dialog.confirmListener.onClick(v);
        }
    }
}
