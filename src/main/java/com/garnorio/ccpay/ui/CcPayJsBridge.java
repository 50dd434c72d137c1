/*
 * Receives calls from page JavaScript under the name ccpayJs. Each call is wrapped in a Runnable
 * and handed to the owning fragment through postRunnable, rather than doing activity work on the
 * thread WebView uses for interface calls. callPhone and openUrl also run the CcPayJs base method
 * first. Every Runnable reaches the activity through the page field.
 */
package com.garnorio.ccpay.ui;

import android.webkit.JavascriptInterface;

import com.garnorio.ccpay.core.Logger;
import com.garnorio.ccpay.js.CcPayJs;

class CcPayJsBridge extends CcPayJs {
    final BaseWebFragment page;

    CcPayJsBridge(BaseWebFragment page) {
        this.page = page;
    }

    @Override
    @JavascriptInterface
    public void toRecharge() {
        this.page.postRunnable(new RechargeRunnable(this));
    }

    @Override
    @JavascriptInterface
    public void callPhone(String phoneNumber) {
        super.callPhone(phoneNumber);
        this.page.postRunnable(new CallPhoneRunnable(this, phoneNumber));
    }

    @Override
    @JavascriptInterface
    public void contactQQ(String qq) {
        this.page.postRunnable(new ContactQqRunnable(this, qq));
    }

    @Override
    @JavascriptInterface
    public void openUrl(String uri) {
        super.openUrl(uri);
        Logger.d("openUrl:" + uri);
        this.page.postRunnable(new OpenUrlRunnable(this, uri));
    }
}
