/*
 * Sends a tap on PhoneLoginDialog's close icon through onBackPressed, so onLoginCancel is sent
 * before the dialog closes.
 */
package com.garnorio.ccpay.dialog;

import android.view.View;

class PhoneLoginBackClickListener implements View.OnClickListener {

    final PhoneLoginDialog owner;

    PhoneLoginBackClickListener(PhoneLoginDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.onBackPressed();
    }

}
