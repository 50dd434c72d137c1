/*
 * Handles the balance-check button. With enough balance it calls the dialog's onConfirm without
 * dismissing; otherwise it only dismisses.
 */
package com.garnorio.ccpay.dialog;

import android.view.View;

class CcpayCheckClickListener implements View.OnClickListener {

    final CcpayCheckDialog dialog;
    /**
     * Fixed when the dialog builds its view, from the test balance >= price.
     */
    final boolean bCheckPoint;

    CcpayCheckClickListener(CcpayCheckDialog ccpayCheckDialog, boolean z) {
        this.dialog = ccpayCheckDialog;
        this.bCheckPoint = z;
    }

    @Override
    public void onClick(View v) {
        if (bCheckPoint) {
            if (dialog.listener != null) {
                dialog.listener.onConfirm();
            }
        } else {
            dialog.dismiss();
        }
    }
}
