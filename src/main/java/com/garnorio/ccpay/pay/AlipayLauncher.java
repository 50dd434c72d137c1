package com.garnorio.ccpay.pay;

import android.app.Activity;

public class AlipayLauncher {

    private Thread payThread;

    /**
     * PayTask.pay blocks, so each call runs on a new thread.
     */
    public void startAlipayPay(Activity activity, String payOrder) {
        payThread = new Thread(new AlipayTask(this, activity, payOrder));
        payThread.start();
    }

}
