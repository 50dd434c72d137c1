package com.garnorio.ccpay.changelog;

import android.view.View;

class ChangeLogFilterClickListener implements View.OnClickListener {

    final ChangeLogFilterView view;

    ChangeLogFilterClickListener(ChangeLogFilterView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        if (view.listener != null) {
            view.listener.onFilter(false);
        }
    }
}
