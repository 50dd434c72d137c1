/*
 * Sends a tap on FastRegisterDialog's back view through its onBackPressed, so it acts like the
 * system back key.
 */
package com.garnorio.ccpay.dialog;

import android.view.View;

class BackClickListener implements View.OnClickListener {

    final FastRegisterDialog owner;

    BackClickListener(FastRegisterDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.onBackPressed();
    }

}
