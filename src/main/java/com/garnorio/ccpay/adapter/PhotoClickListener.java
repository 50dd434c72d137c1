package com.garnorio.ccpay.adapter;

import android.view.View;

/**
 * Reports the tapped grid position, including 0 for the camera tile, to the adapter's listener if
 * one is still set.
 */
class PhotoClickListener implements View.OnClickListener {

    final ChoicePhotoAdapter owner;
    final int position;

    PhotoClickListener(ChoicePhotoAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (owner.listener != null) {
            owner.listener.onPhotoClick(position);
        }
    }
}
