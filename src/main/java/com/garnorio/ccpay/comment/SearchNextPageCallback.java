/*
 * Handles a later page of search results: it appends them, refreshes the list, turns scroll paging
 * off when any count other than 10 arrives, and hides the loading footer when the request
 * finishes.
 */
package com.garnorio.ccpay.comment;

import com.garnorio.ccpay.http.SimpleApiCallback;
import com.garnorio.ccpay.http.Pair;

import java.util.List;

class SearchNextPageCallback extends SimpleApiCallback {

    private final SearchResultFragment resultFragment;

    SearchNextPageCallback(SearchResultFragment resultFragment) {
        this.resultFragment = resultFragment;
    }

    @Override
    public void onSuccess(Object object) {
        Pair pair = (Pair) object;
        this.resultFragment.addItems((List) pair.second);
        this.resultFragment.notifyDataSetChanged();
        if (10 != ((List) pair.second).size()) {
            this.resultFragment.disableScrollListener();
        }
    }

    @Override
    public void onFinish() {
        this.resultFragment.setFooterVisible(false);
    }
}
