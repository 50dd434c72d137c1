/*
 * Handles a tap on the loaded exit ad image. It opens the bean's click target when a bean is
 * present, then always dismisses the exit dialog without calling its confirm listener.
 */
package com.garnorio.ccpay.dialog;

import android.view.View;

import com.garnorio.ccpay.core.ChannelInfo;

class ExitAppImageClickListener implements View.OnClickListener {
    final ExitAppImageLoadingListener listener;

    ExitAppImageClickListener(ExitAppImageLoadingListener exitLoadingListener) {
        this.listener = exitLoadingListener;
    }

    @Override
    public void onClick(View v) {
        if (listener.dialog.mOutBean != null) {
            ChannelInfo.openTarget(v.getContext(), listener.dialog.mOutBean.clickTarget);
        }
        listener.dialog.dismiss();
    }
}
