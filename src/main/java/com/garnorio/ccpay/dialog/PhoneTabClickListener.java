/*
 * Switches the registration dialog's pager to page 0, the phone page, when the phone tab is
 * clicked.
 */
package com.garnorio.ccpay.dialog;

import android.view.View;

class PhoneTabClickListener implements View.OnClickListener {

    final FastRegisterDialog owner;

    PhoneTabClickListener(FastRegisterDialog dialog) {
        this.owner = dialog;
    }

    @Override
    public void onClick(View v) {
        owner.viewPager.setCurrentItem(0);
    }
}
