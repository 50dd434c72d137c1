/*
 * Connects WebView page events to BaseWebFragment. A finished page goes to the fragment's
 * onPageFinished. Each loaded resource triggers a layout request and the optional
 * pageLoadListener. Each link click first asks shouldOverrideUrl.
 */
package com.garnorio.ccpay.ui;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class WebPageClient extends WebViewClient {
    final BaseWebFragment page;

    WebPageClient(BaseWebFragment page) {
        this.page = page;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        this.page.onPageFinished(view, url);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
    }

    @Override
    public void onLoadResource(WebView view, String url) {
        super.onLoadResource(view, url);
        // Runs once per loaded resource, so the listener can fire many times for one page.
        view.requestLayout();
        if (this.page.pageLoadListener != null) {
            this.page.pageLoadListener.onPageLoaded();
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // When the fragment returns true the WebView stops; otherwise the default WebViewClient
        // decision applies.
        if (this.page.shouldOverrideUrl(view, url)) {
            return true;
        } else {
            return super.shouldOverrideUrlLoading(view, url);
        }
    }
}
