/*
 * Appends one later page of valid coupons. onFinish hides the footer, which is what lets
 * CouponListFragment.onLoadMore send the next request.
 */
package com.garnorio.ccpay.ui;

import com.garnorio.ccpay.bean.CouponInfo;
import com.garnorio.ccpay.http.SimpleApiCallback;
import com.garnorio.ccpay.http.Pair;

import java.util.List;

class CouponPageCallback extends SimpleApiCallback {
    final CouponListFragment fragment;

    CouponPageCallback(CouponListFragment couponListFragment) {
        this.fragment = couponListFragment;
    }

    @Override
    public void onSuccess(Object data) {
        List<CouponInfo> couponInfos = (List<CouponInfo>) ((Pair) data).second;
        this.fragment.addItems(couponInfos);
        this.fragment.notifyDataSetChanged();
        // Any page not exactly 10 long ends paging. Example: 4 items disables the scroll listener;
        // 10 keeps it on for another page.
        if (10 != couponInfos.size()) {
            this.fragment.disableScrollListener();
        }
    }

    @Override
    public void onFinish() {
        this.fragment.setFooterVisible(false);
    }
}
