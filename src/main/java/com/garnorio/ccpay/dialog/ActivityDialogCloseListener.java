/*
 * Handles the close tap on an activity dialog. When the dialog's activity allows jumping, it first
 * opens the target through SystemMsgNavigator using the activity's jump type and value, and then
 * it always dismisses.
 */
package com.garnorio.ccpay.dialog;

import android.view.View;

import com.garnorio.ccpay.device.util.SystemMsgNavigator;

class ActivityDialogCloseListener implements View.OnClickListener {
	

	final ActivityDialog dialog;
	
	ActivityDialogCloseListener(ActivityDialog activityDialog) {
	    this.dialog = activityDialog;
	}

        public void onClick(View v) {
            if (dialog.activity.canJump) {
                SystemMsgNavigator.openSystemMsgItem(dialog.mContext, dialog.activity.jumpType, dialog.activity.jumpValue, dialog.activity.jumpValue);

            }
            dialog.dismiss();
        }

}
