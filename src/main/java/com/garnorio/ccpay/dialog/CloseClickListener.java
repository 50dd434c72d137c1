package com.garnorio.ccpay.dialog;

import android.view.View;

// Click listener that forwards to the external closeListener or dismisses this dialog.
class CloseClickListener implements View.OnClickListener {
    final NoticeDialog dialog;

    CloseClickListener(NoticeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.closeListener != null) {
            dialog.closeListener.onClick(v);
        } else {
            dialog.dismiss();
        }
    }
}
