package com.garnorio.ccpay.dialog;

import android.view.View;

import com.garnorio.ccpay.core.Logger;
import com.garnorio.ccpay.device.util.SystemMsgNavigator;
import com.garnorio.ccpay.device.util.UserCenterNavigator;

// Click listener that opens the CC recharge page or a system msg item, then dismisses the dialog.
class ActionClickListener implements View.OnClickListener {
    final ActivityDialog dialog;

    ActionClickListener(ActivityDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        Logger.d("mContext:" + dialog.mContext);
        if (dialog.activity.ccpayEnabled) {
            UserCenterNavigator.openRechargeCC(dialog.mContext);
        } else {
            SystemMsgNavigator.openSystemMsgItem(dialog.mContext, dialog.activity.msgType, dialog.activity.msgId, dialog.activity.msgId);
        }
        dialog.dismiss();
    }
}
