/*
 * Handles the confirm tap for the deletion dialog: it runs the caller's confirm listener if one is
 * set, passing the tapped view, and then always dismisses.
 */
package com.garnorio.ccpay.dialog;

import android.view.View;

class ApplyDeleteSureListener implements View.OnClickListener {

    final ApplyDeleteDialog dialog;

    ApplyDeleteSureListener(ApplyDeleteDialog applyDeleteDialog) {
        this.dialog = applyDeleteDialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.confirmListener != null) {
            dialog.confirmListener.onClick(v);
        }
        dialog.dismiss();
    }
}
