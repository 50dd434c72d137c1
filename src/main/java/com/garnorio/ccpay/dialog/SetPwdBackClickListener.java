/*
 * Sends a tap on SetPwdDialog's back icon through onBackPressed, so onCancel reaches the listener
 * before the dialog closes.
 */
package com.garnorio.ccpay.dialog;

import android.view.View;

class SetPwdBackClickListener implements View.OnClickListener {

    final SetPwdDialog owner;

    SetPwdBackClickListener(SetPwdDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.onBackPressed();
    }

}
