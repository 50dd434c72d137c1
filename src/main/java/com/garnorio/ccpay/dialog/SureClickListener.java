package com.garnorio.ccpay.dialog;

import android.view.View;

// Click listener that forwards to the external sureListener or dismisses this dialog.
class SureClickListener implements View.OnClickListener {
    final NoticeDialog dialog;

    SureClickListener(NoticeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.sureListener != null) {
            dialog.sureListener.onClick(v);
        } else {
            dialog.dismiss();
        }
    }
}
