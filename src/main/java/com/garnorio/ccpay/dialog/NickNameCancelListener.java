/*
 * Closes the nickname dialog on cancel without running its nickname callback.
 */
package com.garnorio.ccpay.dialog;

import android.view.View;

class NickNameCancelListener implements View.OnClickListener {

    final NicknameDialog dialog;

    NickNameCancelListener(NicknameDialog nicknameDialog) {
        this.dialog = nicknameDialog;
    }

    public void onClick(View v) {
        dialog.dismiss();
    }
}
