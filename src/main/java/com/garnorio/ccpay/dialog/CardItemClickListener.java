/*
 * Forwards a tapped row's position in GameCardChoiceDialog's list to the dialog's
 * CardChoiceListener, if one is still set.
 */
package com.garnorio.ccpay.dialog;

import android.view.View;
import android.widget.AdapterView;

class CardItemClickListener implements AdapterView.OnItemClickListener {

    final GameCardChoiceDialog owner;

    CardItemClickListener(GameCardChoiceDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int index, long l) {
        if (owner.listener != null) {
            // index is the adapter position: a card index in grid mode, or an index into the
            // chosen card's items in item mode.
            owner.listener.onCardSelected(index);
        }
    }

}
