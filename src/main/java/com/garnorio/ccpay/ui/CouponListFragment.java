/*
 * Lists valid coupons ten per page. loadData fetches the first page through CouponCallback. When
 * the list scrolls to its end, onLoadMore shows the footer and onScrollEnd fetches the next page
 * through CouponPageCallback, which hides the footer again. Each request takes its page number
 * from getPageCount.
 */
package com.garnorio.ccpay.ui;

import android.content.Context;
import android.widget.ListView;

import com.garnorio.ccpay.adapter.BaseDataAdapter;
import com.garnorio.ccpay.adapter.CouponAdapter;
import com.garnorio.ccpay.bean.CouponInfo;
import com.garnorio.ccpay.core.DisplayUtils;
import com.garnorio.ccpay.request.payment.ValidCouponListRequest;
import com.garnorio.ccpay.ui.base.FooterListFragment;

/**
 * 优惠券列表
 * 
 */
public class CouponListFragment extends FooterListFragment<CouponInfo> {

    @Override
    protected void initListView(ListView listView) {
        super.initListView(listView);
        listView.setDividerHeight(DisplayUtils.dip2px(activity, 7.5f));
    }

    @Override
    protected BaseDataAdapter<CouponInfo> createAdapter() {
        return new CouponAdapter(this.activity, getItems());
    }

    @Override
    protected void loadData(Context context) {
        new ValidCouponListRequest(context, getPageCount(), 10, new CouponCallback(this)).send();
    }

    /**
     * CN: 重新加载（兑换成功后）：清空列表，从第一页重新请求
     */
    public void reload() {
        // Skipped when detached or before the view exists, because clearing and showing loading
        // need the list view.
        if (activity == null || !isViewCreated()) {
            return;
        }
        // Paging is turned off first, so a scroll during the reload cannot fetch a later page;
        // CouponCallback turns it back on if the new first page is full.
        disableScrollListener();
        clearItems();
        notifyDataSetChanged();
        showLoading();
        loadData(activity);
    }

    @Override
    protected void onLoadMore() {
        super.onLoadMore();
        // The footer serves as an in-flight flag: while it shows, one request is out and further
        // end-of-list events are ignored until CouponPageCallback.onFinish hides it.
        if (!isFooterShowing()) {
            setFooterVisible(true);
            onScrollEnd();
        }
    }

    @Override
    protected void onScrollEnd() {
        super.onScrollEnd();
        new ValidCouponListRequest(this.activity, getPageCount(), 10, new CouponPageCallback(this)).send();
    }

    @Override
    protected final void onReleaseListFooter() {
    }
}
