/*
 * Appends one later page of expired coupons. onFinish hides the footer, which lets
 * OverdueCouponFragment.onLoadMore send the next request.
 */
package com.garnorio.ccpay.ui;

import com.garnorio.ccpay.bean.CouponInfo;
import com.garnorio.ccpay.http.SimpleApiCallback;
import com.garnorio.ccpay.http.Pair;

import java.util.List;

class OverdueCouponPageCallback extends SimpleApiCallback {
    final OverdueCouponFragment fragment;

    OverdueCouponPageCallback(OverdueCouponFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object object) {
        List<CouponInfo> couponInfos = (List<CouponInfo>) ((Pair) object).second;
        this.fragment.addItems(couponInfos);
        this.fragment.notifyDataSetChanged();
        // Any page not exactly 10 long ends paging. Example: 3 items disables the scroll listener.
        if (10 != couponInfos.size()) {
            this.fragment.disableScrollListener();
        }
    }

    @Override
    public void onFinish() {
        this.fragment.setFooterVisible(false);
    }
}
