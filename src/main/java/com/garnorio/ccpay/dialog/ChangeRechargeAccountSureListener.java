/*
 * On confirm, trims the typed account and hides the keyboard, then reports the account and
 * dismisses only when a listener is set. No validation happens here, so a blank input is reported
 * as an empty string.
 */
package com.garnorio.ccpay.dialog;

import android.view.View;
import android.widget.EditText;

import com.garnorio.ccpay.core.KeyboardUtil;

class ChangeRechargeAccountSureListener implements View.OnClickListener {

    final ChangeRechargeAccountDialog dialog;
    final EditText accountInput;

    ChangeRechargeAccountSureListener(ChangeRechargeAccountDialog rechargeAccountDialog, EditText accountInput) {
        this.dialog = rechargeAccountDialog;
        this.accountInput = accountInput;
    }

    @Override
    public void onClick(View v) {
        String newAccount = accountInput.getText().toString().trim();
        KeyboardUtil.hideKeyboard(dialog.mContext, accountInput);
        if (dialog.listener != null) {
            dialog.listener.onAccountChanged(newAccount);

            dialog.dismiss();
        }
    }
}
