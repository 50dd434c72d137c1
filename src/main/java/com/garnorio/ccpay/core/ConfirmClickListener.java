/*
 * Sure-button handler for the notice dialog. It runs the caller's click listener, if one was
 * given, and then always dismisses the dialog it was built with.
 */
package com.garnorio.ccpay.core;

import android.view.View;

import com.garnorio.ccpay.dialog.NoticeDialog;

final class ConfirmClickListener implements View.OnClickListener {

    final View.OnClickListener listener;
    final NoticeDialog dialog;

    ConfirmClickListener(View.OnClickListener l, NoticeDialog dialog) {
        this.listener = l;
        this.dialog = dialog;
    }

	@Override
	public void onClick(View v) {
        if (listener != null) {
            listener.onClick(v);
        }
        
        dialog.dismiss();
	}
}
