/*
 * Dismisses the recharge account dialog from its close view, leaving the account listener
 * uncalled.
 */
package com.garnorio.ccpay.dialog;

import android.view.View;

class ChangeRechargeAccountCloseListener implements View.OnClickListener {

    final ChangeRechargeAccountDialog dialog;

    ChangeRechargeAccountCloseListener(ChangeRechargeAccountDialog rechargeAccountDialog) {
        this.dialog = rechargeAccountDialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
