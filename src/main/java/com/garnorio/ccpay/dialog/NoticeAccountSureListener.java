/*
 * Routes the notice button tap to the dialog's sure listener when one is set, leaving dismissal to
 * it; otherwise it just dismisses.
 */
package com.garnorio.ccpay.dialog;

import android.view.View;

class NoticeAccountSureListener implements View.OnClickListener {

    final NoticeAccountDialog dialog;

    NoticeAccountSureListener(NoticeAccountDialog noticeAccountDialog) {
        this.dialog = noticeAccountDialog;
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
