/*
 * Closes the deletion example dialog when its single button is tapped, with no callback involved.
 */
package com.garnorio.ccpay.dialog;

import android.view.View;

class ApplyDeleteExampleCloseListener implements View.OnClickListener {

    final ApplyDeleteExampleDialog dialog;

    ApplyDeleteExampleCloseListener(ApplyDeleteExampleDialog exampleDialog) {
        this.dialog = exampleDialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
