package com.garnorio.ccpay.adapter;

import android.view.View;

import com.garnorio.ccpay.bean.SystemMessage;
import com.garnorio.ccpay.device.util.SystemMsgNavigator;

/**
 * Opens a system message through SystemMsgNavigator using the adapter's context and the message's
 * title and link; owner.mContext is read at click time, not at bind time.
 */
class SystemMsgClickListener implements View.OnClickListener {

    final SystemMsgAdapter owner;
    final SystemMessage message;

    SystemMsgClickListener(SystemMsgAdapter owner, SystemMessage message){
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void onClick(View v) {
        SystemMsgNavigator.openSystemMsgItem(owner.mContext, message.title, message.link, message.link);
    }
}
