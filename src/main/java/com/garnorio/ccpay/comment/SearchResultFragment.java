/*
 * Shows forum subject search results for one section as a paged list. onSearch resets the list for
 * a new keyword and sends the first-page request. SearchFirstPageCallback fills the list and
 * enables scroll paging when a full page of 10 arrives. After that, onLoadMore shows the footer
 * and onScrollEnd fetches the next page through SearchNextPageCallback. firstPageRequested stops
 * the first page from being sent twice and is shared with that callback.
 */
package com.garnorio.ccpay.comment;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ListView;

import com.garnorio.ccpay.adapter.SubjectAdapter;
import com.garnorio.ccpay.bean.SubjectBean;
import com.garnorio.ccpay.adapter.BaseDataAdapter;
import com.garnorio.ccpay.core.DisplayUtils;
import com.garnorio.ccpay.request.comment.ForumSubjectSearchRequest;
import com.garnorio.ccpay.ui.base.FooterListFragment;
import com.garnorio.ccpay.widget.CustomSearchLayout;
import com.garnorio.pay.sdk.community.R;

/**
 * 搜索结果列表
 */
public class SearchResultFragment extends FooterListFragment<SubjectBean> implements
        CustomSearchLayout.OnSearchAction {

    private String sectionId;
    private String keyword;

    /**
     * Package-visible so SearchFirstPageCallback can set it; only onSearch resets it to false.
     */
    boolean firstPageRequested;


    @Override
    protected void initListView(ListView listView) {
        super.initListView(listView);
        listView.setDivider(getResources().getDrawable(R.color.lion_common_basic_bg));
        listView.setDividerHeight(DisplayUtils.dip2px(activity, 7.5f));
    }

    @Override
    protected BaseDataAdapter<SubjectBean> createAdapter() {
        return new SubjectAdapter(activity, getItems());
    }

    @Override
    protected void initData() {
        showMessage("");
    }

    protected void loadFirstPage(Context context) {
        // 请求第一页数据
        if (!firstPageRequested) {
            firstPageRequested = true;
            new ForumSubjectSearchRequest(context, sectionId, keyword, getPageCount(), 10, new SearchFirstPageCallback(this)).send();
        }
    }

    @Override
    protected void onReleaseListFooter() {
    }

    @Override
    protected void onLoadMore() {
        super.onLoadMore();
        // The footer also serves as an in-flight flag: while it is showing, no second request
        // starts, and SearchNextPageCallback hides it when the request finishes.
        if (!isFooterShowing()) {
            setFooterVisible(true);
            onScrollEnd();
        }
    }

    @Override
    protected void onScrollEnd() {
        super.onScrollEnd();
        new ForumSubjectSearchRequest(activity, sectionId, keyword, getPageCount(), 10, new SearchNextPageCallback(this)).send();
    }

    @Override
    public void onSearch(String query, boolean fromUser) {
        // Repeating the current keyword does nothing, so the list and any pending request are left
        // as they are.
        if (!query.equals(keyword)) {
            keyword = query;
            clearItems();
            disableScrollListener();
            notifyDataSetChanged();
            if (TextUtils.isEmpty(query)) {
                showMessage("");
            } else {
                showLoading();
                firstPageRequested = false;
                loadFirstPage(activity);
            }
        }
    }

    public void setSectionId(String sectionId) {
        this.sectionId = sectionId;
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        super.onVisibilityChanged(visible);
        // When the fragment is shown, it reloads only if the view exists, a keyword is set, and no
        // first-page request has been sent for it.
        if (visible) {
            // 进入界面重新请求数据
            if (this.isViewCreated() && !firstPageRequested && !TextUtils.isEmpty(keyword)) {
                clearItems();
                disableScrollListener();
                notifyDataSetChanged();
                showLoading();
                loadData(activity);
            }
        }
    }
}
