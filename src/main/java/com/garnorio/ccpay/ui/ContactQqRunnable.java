/*
 * Starts a VIEW intent built from a fixed chat URI prefix followed by qqNumber. No exception is
 * caught here, so startActivity throws if no app accepts the URI.
 */
package com.garnorio.ccpay.ui;

import android.content.Intent;
import android.net.Uri;

class ContactQqRunnable implements Runnable {
    final CcPayJsBridge bridge;
    final String qqNumber;

    ContactQqRunnable(CcPayJsBridge bridge, String qqNumber) {
        this.bridge = bridge;
        this.qqNumber = qqNumber;
    }

    @Override
    public void run() {
        StringBuilder sb = new StringBuilder();
        sb.append("mqqwpa://im/chat?chat_type=wpa&uin=");
        sb.append(this.qqNumber);
        this.bridge.page.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(sb.toString())));
    }
}
