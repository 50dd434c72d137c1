/*
 * Sends a tap on ForgetPwdDialog's back icon through onBackPressed, so onCancel reaches the
 * listener before the dialog closes.
 */
package com.garnorio.ccpay.dialog;

import android.view.View;

class ForgetPwdBackClickListener implements View.OnClickListener {

    final ForgetPwdDialog owner;

    ForgetPwdBackClickListener(ForgetPwdDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.onBackPressed();
    }

}
