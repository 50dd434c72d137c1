/*
 * Handles the FAQ group list. The groups come from the Pair's second field and are appended and
 * shown. A full page of 10 turns paging on. If the list is still empty, the help notice text
 * replaces the loader; otherwise the loader is hidden.
 */
package com.garnorio.ccpay.ui;

import com.garnorio.ccpay.bean.FaqGroup;
import com.garnorio.ccpay.core.ToastUtil;
import com.garnorio.ccpay.http.SimpleApiCallback;
import com.garnorio.ccpay.http.Pair;
import com.garnorio.pay.sdk.help.R;

import java.util.List;

class FaqListCallback extends SimpleApiCallback {

    final FaqListFragment fragment;

    FaqListCallback(FaqListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object object) {
        Pair result = (Pair) object;
        List<FaqGroup> groups = (List<FaqGroup>) result.second;
        fragment.addItems(groups);
        fragment.notifyDataSetChanged();
        if (10 == groups.size()) {
            fragment.enableScrollListener();
        }
        if (fragment.isEmpty()) {
            fragment.showMessage(fragment.getString(R.string.lion_text_help_notice));
        } else {
            fragment.hideLoading();
        }
    }

    @Override
    public void onFailure(int errCode, String msg) {
        fragment.showContent();
        ToastUtil.showShort(fragment.activity, msg);
    }
}
