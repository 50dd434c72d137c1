/*
 * Handles later pages of system messages loaded by SystemMessageFragment.onScrollEnd. Nothing is
 * added once the fragment is finishing. Any page not exactly 10 long ends paging. onFinish always
 * hides the footer, which lets onLoadMore send the next request.
 */
package com.garnorio.ccpay.ui;

import com.garnorio.ccpay.bean.SystemMessage;
import com.garnorio.ccpay.http.SimpleApiCallback;
import com.garnorio.ccpay.http.Pair;

import java.util.List;

class SystemMessageCallback extends SimpleApiCallback {
    final SystemMessageFragment fragment;

    SystemMessageCallback(SystemMessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object data) {
        if (!this.fragment.isFinishing()) {
            List<SystemMessage> messages = (List<SystemMessage>) ((Pair) data).second;
            this.fragment.addItems(messages);
            this.fragment.notifyDataSetChanged();
            if (10 != messages.size()) {
                this.fragment.disableScrollListener();
            }
        }
    }

    @Override
    public void onFinish() {
        this.fragment.setFooterVisible(false);
    }
}
