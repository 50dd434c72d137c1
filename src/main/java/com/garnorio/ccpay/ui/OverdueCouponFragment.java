/*
 * Lists expired coupons ten per page. loadData fetches the first page through
 * OverdueCouponCallback. When the list scrolls to its end, onLoadMore shows the footer and
 * onScrollEnd fetches the next page through OverdueCouponPageCallback, which hides the footer
 * again.
 */
package com.garnorio.ccpay.ui;

import android.content.Context;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.garnorio.ccpay.adapter.BaseDataAdapter;
import com.garnorio.ccpay.adapter.CouponAdapter;
import com.garnorio.ccpay.bean.CouponInfo;
import com.garnorio.ccpay.core.DisplayUtils;
import com.garnorio.ccpay.request.payment.ExpiredCouponListRequest;
import com.garnorio.ccpay.ui.base.FooterListFragment;
import com.garnorio.pay.sdk.user.R;

/**
 * 历史优惠卷列表
 * 
 */
public class OverdueCouponFragment extends FooterListFragment<CouponInfo> {

    @Override
    protected void initListView(ListView listView) {
        super.initListView(listView);
        // 使用空白View头部
        View emptyView = new View(activity);
        // A zero-size header takes list position 0, so ListView positions run one ahead of the
        // adapter's item indexes.
        emptyView.setLayoutParams(new AbsListView.LayoutParams(0, 0));
        listView.addHeaderView(emptyView);
        // Dividers use the common background colour at 7.5dp, which leaves a gap between coupon
        // rows.
        listView.setDivider(getResources().getDrawable(R.color.lion_common_basic_bg));
        listView.setDividerHeight(DisplayUtils.dip2px(activity, 7.5f));
    }

    @Override
    protected BaseDataAdapter<CouponInfo> createAdapter() {
        return new CouponAdapter(activity, getItems());
    }

    @Override
    protected void loadData(Context context) {
        new ExpiredCouponListRequest(context, getPageCount(), 10, new OverdueCouponCallback(this)).send();
    }

    @Override
    protected void onLoadMore() {
        super.onLoadMore();
        // While the footer shows, a page request is still out, so further end-of-list events are
        // ignored until OverdueCouponPageCallback.onFinish hides it.
        if (!isFooterShowing()) {
            setFooterVisible(true);
            onScrollEnd();
        }
    }

    @Override
    protected void onScrollEnd() {
        super.onScrollEnd();
        new ExpiredCouponListRequest(this.activity, getPageCount(), 10, new OverdueCouponPageCallback(this)).send();
    }

    @Override
    protected void onReleaseListFooter() {

    }
}
