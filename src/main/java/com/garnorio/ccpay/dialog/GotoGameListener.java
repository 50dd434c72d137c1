package com.garnorio.ccpay.dialog;

import android.view.View;

class GotoGameListener implements View.OnClickListener {
    final LoginDialog dialog;

    GotoGameListener(final LoginDialog parent) {
        dialog = parent;
    }

    @Override
    public void onClick(final View view) {
        dialog.actionTaken = true;
        if (null != dialog.listener) {
            dialog.listener.onGotoGame();
        }
    }
}
