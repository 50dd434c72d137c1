package com.garnorio.ccpay.adapter;

import android.view.View;

import com.garnorio.ccpay.bean.LocalVideoInfo;

/**
 * Sends a preview request for the video captured at bind time to the owner's listener; a tap is
 * dropped when the listener is null.
 */
class PreviewClickListener implements View.OnClickListener {

    final LocalVideoAdapter owner;
    final LocalVideoInfo item;

    PreviewClickListener(LocalVideoAdapter owner, LocalVideoInfo item) {
        this.owner = owner;
        this.item = item;

    }

    @Override
    public void onClick(View v) {
        if (owner.listener != null) {
            owner.listener.onPreview(item);
        }
    }
}
