/*
 * Sure-button handler that sends the user to this app's system settings page through the owning
 * PermissionRequester.
 */
package com.garnorio.ccpay.core;

import android.app.Activity;
import android.view.View;

class OpenSettingsClickListener implements View.OnClickListener {
	private final PermissionRequester owner;
	private final Activity activity;
	
	OpenSettingsClickListener(PermissionRequester owner, Activity activity) {
		this.owner = owner;
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		this.owner.openAppSettings(activity);
	}
}
