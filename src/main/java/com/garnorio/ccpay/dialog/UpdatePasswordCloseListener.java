/*
 * Dismisses the change-password dialog on cancel without calling the password listener.
 */
package com.garnorio.ccpay.dialog;

import android.view.View;

class UpdatePasswordCloseListener implements View.OnClickListener {

	final UpdatePasswordDialog dialog;

	UpdatePasswordCloseListener(UpdatePasswordDialog updatePasswordDialog) {
	    this.dialog = updatePasswordDialog;
	}

        public void onClick(View v) {
            dialog.dismiss();
        }

}
