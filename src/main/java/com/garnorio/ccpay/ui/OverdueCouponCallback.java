/*
 * Handles the first page of expired coupons: the list is read from the Pair's second field,
 * appended and shown. A failure only switches the fragment back to its content.
 */
package com.garnorio.ccpay.ui;

import com.garnorio.ccpay.bean.CouponInfo;
import com.garnorio.ccpay.http.SimpleApiCallback;
import com.garnorio.ccpay.http.Pair;
import com.garnorio.pay.sdk.user.R;

import java.util.List;

class OverdueCouponCallback extends SimpleApiCallback {
    final OverdueCouponFragment fragment;

    OverdueCouponCallback(OverdueCouponFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object data) {
        List<CouponInfo> couponInfos = (List<CouponInfo>) ((Pair) data).second;
        this.fragment.addItems(couponInfos);
        this.fragment.notifyDataSetChanged();
        // A full page of 10 turns paging on; fewer means this was the last page.
        if (10 == couponInfos.size()) {
            this.fragment.enableScrollListener();
        }
        // Checks the whole list after appending; an empty first page shows the no-expired-coupon
        // text instead of hiding the loader.
        if (this.fragment.isEmpty()) {
            this.fragment.showMessage(this.fragment.getString(R.string.lion_text_temporarily_no_overdue_coupon));
        } else {
            this.fragment.hideLoading();
        }
    }

    @Override
    public void onFailure(int errCode, String msg) {
        this.fragment.showContent();
    }
}
