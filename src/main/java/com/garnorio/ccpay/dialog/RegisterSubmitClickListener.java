/*
 * Submits whichever form FastRegisterDialog's pager currently shows: page 0 goes to phone
 * registration, any other page to account registration.
 */
package com.garnorio.ccpay.dialog;

import android.view.View;

class RegisterSubmitClickListener implements View.OnClickListener {

    final FastRegisterDialog owner;

    RegisterSubmitClickListener(FastRegisterDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        // E.g. after AccountTabClickListener moves the pager to page 1, a tap here calls
        // submitAccountRegister.
        if (owner.viewPager.getCurrentItem() == 0) {
            owner.submitPhoneRegister();
        } else {
            owner.submitAccountRegister();
        }
    }

}
