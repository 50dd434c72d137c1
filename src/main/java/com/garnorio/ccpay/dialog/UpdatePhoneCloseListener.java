/*
 * Dismisses the phone change dialog on cancel; its dismiss override also clears the listener.
 */
package com.garnorio.ccpay.dialog;

import android.view.View;

class UpdatePhoneCloseListener implements View.OnClickListener {

	final UpdatePhoneDialog dialog;
	
	UpdatePhoneCloseListener(UpdatePhoneDialog updatePhoneDialog) {
	    this.dialog = updatePhoneDialog;
	}

        public void onClick(View v) {
            dialog.dismiss();
        }

}
