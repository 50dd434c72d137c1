package com.garnorio.ccpay.adapter;

import android.view.View;

/**
 * Expands the menu of the clicked video row, or collapses it when it is already the expanded one,
 * by writing the adapter's selectedPosition and refreshing every row. The listener hears the
 * position in both cases.
 */
class ItemToggleClickListener implements View.OnClickListener {

    final LocalVideoAdapter owner;
    final int position;

    ItemToggleClickListener(LocalVideoAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (owner.selectedPosition != position) {
            owner.selectedPosition = position;
        } else {
            owner.selectedPosition = -1;
        }
        owner.notifyDataSetChanged();
        if (owner.listener != null) {
            owner.listener.onItemSelected(position);
        }

    }
}
