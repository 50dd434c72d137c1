/*
 * Toggles which row of ScreenShotAdapter has its menu open. Clicking an unselected row selects it,
 * and clicking the selected row sets -1. The list is then redrawn and the listener is told the
 * clicked position.
 */
package com.garnorio.ccpay.adapter;

import android.view.View;

class ScreenShotItemClickListener implements View.OnClickListener {
    final ScreenShotAdapter adapter;
    final int position;

    ScreenShotItemClickListener(ScreenShotAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.selectedPosition != position) {
            adapter.selectedPosition = position;
        } else {
            adapter.selectedPosition = -1;
        }
        adapter.notifyDataSetChanged();
        if (adapter.listener != null) {
            adapter.listener.onItemSelected(position);
        }
    }
}
