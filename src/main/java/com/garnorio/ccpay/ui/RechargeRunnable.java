/*
 * Opens the wallet recharge screen by class name, in a new task. Any failure to start it, such as
 * the class being absent, is caught and logged instead of thrown back to the page.
 */
package com.garnorio.ccpay.ui;

import android.content.Intent;

class RechargeRunnable implements Runnable {
    final CcPayJsBridge bridge;

    RechargeRunnable(CcPayJsBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public void run() {
        try {
            Intent intent = new Intent();
            intent.setClassName(this.bridge.page.activity, "com.garnorio.ccpay.app.user.MyWalletRechargeCCActivity");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            this.bridge.page.activity.startActivity(intent);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
