package com.garnorio.ccpay.dialog;

import android.view.View;

import com.garnorio.ccpay.device.util.SystemMsgNavigator;

class ApplyDialogCloseListener implements View.OnClickListener {
	

	final ActivityDialog dialog;
	
	ApplyDialogCloseListener(ActivityDialog a) {
	    this.dialog = a;
	}

        public void onClick(View v) {
            if (dialog.activity.canJump) {
                SystemMsgNavigator.openSystemMsgItem(dialog.mContext, dialog.activity.jumpType, dialog.activity.jumpValue, dialog.activity.jumpValue);

            }
            dialog.dismiss();
        }

}
