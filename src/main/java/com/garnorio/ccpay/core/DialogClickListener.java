/*
 * Close-button handler for the notice dialog. It runs the cancel listener, when one was given, and
 * then always dismisses the dialog.
 */
package com.garnorio.ccpay.core;

import android.view.View;

import com.garnorio.ccpay.dialog.NoticeDialog;

final class DialogClickListener implements View.OnClickListener {

	final View.OnClickListener listener;
	/**
	 * Run on close; may be null.
	 */
	final View.OnClickListener cancelListener;
    final NoticeDialog dialog;

    DialogClickListener(View.OnClickListener sl, View.OnClickListener cl, NoticeDialog dialog) {
        this.listener = sl;
        this.cancelListener = cl;
        this.dialog = dialog;
    }

	@Override
	public void onClick(View v) {
        if (cancelListener != null) {
            cancelListener.onClick(v);
        }
        
        dialog.dismiss();
	}
}
