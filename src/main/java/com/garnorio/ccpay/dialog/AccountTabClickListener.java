/*
 * Moves the owning FastRegisterDialog's pager to page 1, which RegisterSubmitClickListener treats
 * as account registration.
 */
package com.garnorio.ccpay.dialog;

import android.view.View;

class AccountTabClickListener implements View.OnClickListener {

    final FastRegisterDialog owner;

    AccountTabClickListener(FastRegisterDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.viewPager.setCurrentItem(1);
    }

}
