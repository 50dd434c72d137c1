package com.garnorio.ccpay.adapter;

import android.view.View;

import com.garnorio.ccpay.bean.LocalVideoInfo;

/**
 * Passes the video captured at bind time to the listener's onUpload when the row's post button is
 * tapped; a null listener makes the tap do nothing.
 */
class UploadClickListener implements View.OnClickListener {

    final LocalVideoAdapter owner;
    final LocalVideoInfo item;

    UploadClickListener(LocalVideoAdapter owner, LocalVideoInfo item) {
        this.owner = owner;
        this.item = item;

    }

    @Override
    public void onClick(View v) {
        if (owner.listener != null) {
            owner.listener.onUpload(item);
        }

    }
}
