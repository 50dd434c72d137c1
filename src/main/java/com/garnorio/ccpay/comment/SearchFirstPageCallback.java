/*
 * Handles the first page of search results for SearchResultFragment. It appends the results, turns
 * on scroll paging only when a full page of 10 arrives, then either shows the message state when
 * nothing was found or hides the loading view.
 */
package com.garnorio.ccpay.comment;

import com.garnorio.ccpay.http.SimpleApiCallback;
import com.garnorio.ccpay.http.Pair;

import java.util.List;

class SearchFirstPageCallback extends SimpleApiCallback {

    private final SearchResultFragment resultFragment;

    SearchFirstPageCallback(SearchResultFragment resultFragment) {
        this.resultFragment = resultFragment;
    }

    @Override
    public void onSuccess(Object object) {
        Pair pair = (Pair) object;
        this.resultFragment.addItems((List) pair.second);
        this.resultFragment.notifyDataSetChanged();
        if (10 == ((List) pair.second).size()) {
            this.resultFragment.enableScrollListener();
        }

        if (this.resultFragment.isEmpty()) {
            this.resultFragment.showMessage("");
        } else {
            this.resultFragment.hideLoading();
        }
    }

    @Override
    public void onFailure(int type, String msg) {
        // On failure the content view is shown and firstPageRequested is set to true, so
        // loadFirstPage sends nothing more until onSearch resets the flag.
        this.resultFragment.showContent();
        this.resultFragment.firstPageRequested = true;
    }
}
