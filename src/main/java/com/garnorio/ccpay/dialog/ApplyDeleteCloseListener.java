/*
 * Dismisses the account-deletion confirmation dialog when its cancel view is tapped, without
 * calling the dialog's confirm listener.
 */
package com.garnorio.ccpay.dialog;

import android.view.View;

class ApplyDeleteCloseListener implements View.OnClickListener {

    final ApplyDeleteDialog dialog;

    ApplyDeleteCloseListener(ApplyDeleteDialog applyDeleteDialog) {
        this.dialog = applyDeleteDialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
