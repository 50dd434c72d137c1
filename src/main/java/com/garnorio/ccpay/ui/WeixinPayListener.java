/*
 * Receives the payment status from page JavaScript as weixinPayListener. It posts the status to
 * WeixinPayFragment through PayResultRunnable, so the listener runs through the fragment's
 * postRunnable.
 */
package com.garnorio.ccpay.ui;

import android.webkit.JavascriptInterface;

import com.garnorio.ccpay.js.WxPayJs;

class WeixinPayListener extends WxPayJs {
    final WeixinPayFragment page;

    WeixinPayListener(WeixinPayFragment page) {
        this.page = page;
    }

    @Override
    @JavascriptInterface
    public void onPayResult(int status) {
        this.page.postRunnable(new PayResultRunnable(this, status));
    }
}
