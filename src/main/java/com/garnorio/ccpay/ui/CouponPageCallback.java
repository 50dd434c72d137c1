package com.garnorio.ccpay.ui;

import com.garnorio.ccpay.bean.CouponInfo;
import com.garnorio.ccpay.http.ApiCallback2;
import com.garnorio.ccpay.http.Pair;

import java.util.List;

class CouponPageCallback extends ApiCallback2 {
    final CouponListFragment fragment;

    CouponPageCallback(CouponListFragment couponListFragment) {
        this.fragment = couponListFragment;
    }

    @Override
    public void onSuccess(Object data) {
        List<CouponInfo> couponInfos = (List<CouponInfo>) ((Pair) data).second;
        this.fragment.addItems(couponInfos);
        this.fragment.notifyDataSetChanged();
        if (10 != couponInfos.size()) {
            this.fragment.disableScrollListener();
        }
    }

    @Override
    public void onFinish() {
        this.fragment.setFooterVisible(false);
    }
}
