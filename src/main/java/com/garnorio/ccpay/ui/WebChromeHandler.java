/*
 * Routes page alerts and confirms to the fragment. Returning true tells WebView the dialog is
 * handled, so no default dialog appears and the fragment's code settles the JsResult.
 */
package com.garnorio.ccpay.ui;

import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class WebChromeHandler extends WebChromeClient {
    final BaseWebFragment page;

    WebChromeHandler(BaseWebFragment page) {
        this.page = page;
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        this.page.showJsAlert(view, url, message, result);
        return true;
    }

    @Override
    public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
        this.page.showJsConfirm(view, url, message, result);
        return true;
    }
}
