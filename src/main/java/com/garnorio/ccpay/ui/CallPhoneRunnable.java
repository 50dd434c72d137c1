/*
 * Opens the dialer with the number filled in as a tel: URI; ACTION_DIAL does not place the call
 * itself. CcPayJsBridge.callPhone queues it through postRunnable.
 */
package com.garnorio.ccpay.ui;

import android.content.Intent;
import android.net.Uri;

class CallPhoneRunnable implements Runnable {
    final CcPayJsBridge bridge;
    final String phoneNumber;

    CallPhoneRunnable(CcPayJsBridge bridge, String phoneNumber) {
        this.bridge = bridge;
        this.phoneNumber = phoneNumber;
    }

    @Override
    public void run() {
        this.bridge.page.activity.startActivity(
                new Intent("android.intent.action.DIAL", Uri.parse("tel:" + this.phoneNumber)));
    }
}
