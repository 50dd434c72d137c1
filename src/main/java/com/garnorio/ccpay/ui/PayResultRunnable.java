/*
 * Passes a payment status from page JavaScript to the fragment's PayResultListener. It does
 * nothing when no listener is set or after releaseContent cleared it.
 */
package com.garnorio.ccpay.ui;

class PayResultRunnable implements Runnable {
    final WeixinPayListener bridge;
    final int result;

    PayResultRunnable(WeixinPayListener bridge, int result) {
        this.bridge = bridge;
        this.result = result;
    }

    @Override
    public void run() {
        if (this.bridge.page.listener != null) {
            this.bridge.page.listener.onPayResult(result);
        }
    }
}
