/*
 * Cancel-button handler for the permission tip dialog. On click it tells the requester's current
 * listener that the user cancelled.
 */
package com.garnorio.ccpay.core;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
	private final PermissionRequester owner;
	
	CancelClickListener(PermissionRequester owner) {
		this.owner = owner;
	}
	@Override
	public void onClick(View v) {
		if(owner.listener != null) {
			owner.listener.onCancel();
		}
	}
}
