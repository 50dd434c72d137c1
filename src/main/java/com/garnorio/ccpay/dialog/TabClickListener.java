package com.garnorio.ccpay.dialog;

import android.view.View;

class TabClickListener implements View.OnClickListener {

    final FastRegisterDialog owner;

    TabClickListener(FastRegisterDialog dialog) {
        this.owner = dialog;
    }

    @Override
    public void onClick(View v) {
        owner.viewPager.setCurrentItem(0);
    }
}
