/*
 * Opens the user service agreement in a web view from FastRegisterDialog, with the same URL and
 * localised title as the agreement link in PhoneLoginDialog.
 */
package com.garnorio.ccpay.dialog;

import android.view.View;

import com.garnorio.ccpay.sdk.R;
import com.garnorio.ccpay.core.UrlConstants;
import com.garnorio.ccpay.device.util.PageNavigator;

class ServiceAgreementClickListener implements View.OnClickListener {

    final FastRegisterDialog owner;

    ServiceAgreementClickListener(FastRegisterDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        // 跳转到协议
        String url = UrlConstants.USER_AGREEMENT_URL;
        // The title is resolved through getContext(), while the page is opened with the dialog's
        // stored mContext.
        String title = owner.getContext().getString(R.string.lion_text_user_service_agreement);
        PageNavigator.openWebView(owner.mContext, title, url);
    }

}
