package com.garnorio.ccpay.adapter;

import android.view.View;

import com.garnorio.ccpay.bean.Message2;
import com.garnorio.ccpay.device.util.SystemMsgNavigator;

class SystemMsgClickListener implements View.OnClickListener {

    final SystemMsgAdapter owner;
    final Message2 message;

    SystemMsgClickListener(SystemMsgAdapter owner, Message2 message){
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void onClick(View v) {
        SystemMsgNavigator.openSystemMsgItem(owner.mContext, message.title, message.link, message.link);
    }
}
