/*
 * Dismisses the bind-phone dialog from its close view; the dialog's dismiss override also drops
 * its credential callback.
 */
package com.garnorio.ccpay.dialog;

import android.view.View;

class BindPhoneCloseListener implements View.OnClickListener {

    final BindPhoneDialog dialog;

    BindPhoneCloseListener(BindPhoneDialog bindPhoneDialog) {
        this.dialog = bindPhoneDialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
