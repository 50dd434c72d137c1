package com.garnorio.ccpay.adapter;

import android.content.Context;
import android.view.View;

import com.garnorio.ccpay.bean.BalanceChangeLog;
import com.garnorio.ccpay.device.util.UserCenterNavigator;

/**
 * Click handler for one change log row: it keeps the log captured at bind time and hands it, with
 * the stored context, to the navigator.
 */
class ChangeLogClickListener implements View.OnClickListener {

    final ChangeLogAdapter owner;
    final Context context;
    final BalanceChangeLog log;

    ChangeLogClickListener(ChangeLogAdapter owner, Context context, BalanceChangeLog log){
        this.owner = owner;
        this.context = context;
        this.log = log;
    }

    @Override
    public void onClick(View v) {
        UserCenterNavigator.openChangeLogDetail(context, log);
    }
}
