package com.garnorio.ccpay.adapter;

import android.view.View;

import com.garnorio.ccpay.bean.LocalVideoInfo;

/**
 * Forwards a click to the owner's listener as a detail request for the captured video item; with
 * no listener the click is ignored.
 */
class ItemActionClickListener implements View.OnClickListener {

    final ScreenShotAdapter owner;
    final LocalVideoInfo item;

    ItemActionClickListener(ScreenShotAdapter owner, LocalVideoInfo item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        if (owner.listener != null) {
            owner.listener.onItemDetail(item);
        }
    }
}
