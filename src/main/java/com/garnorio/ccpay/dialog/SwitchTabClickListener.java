package com.garnorio.ccpay.dialog;

import android.view.View;

class SwitchTabClickListener implements View.OnClickListener {

    final FastRegisterDialog owner;

    SwitchTabClickListener(FastRegisterDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.viewPager.setCurrentItem(1);
    }

}
