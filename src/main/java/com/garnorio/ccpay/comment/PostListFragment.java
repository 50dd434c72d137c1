/*
 * Pages through the subjects of one section and channel, 10 per request. setQuery must supply the
 * section id and channel before the first load. loadData and reload send the first-page request
 * and handle the reply in PostRefreshCallback. Reaching the list end sends the next-page request,
 * handled by PostLoadMoreCallback. The callbacks turn scroll paging on or off depending on whether
 * a full page of 10 came back.
 */
package com.garnorio.ccpay.comment;

import android.content.Context;
import android.widget.ListView;

import com.garnorio.ccpay.adapter.BaseDataAdapter;
import com.garnorio.ccpay.adapter.SubjectAdapter;
import com.garnorio.ccpay.bean.SubjectBean;
import com.garnorio.ccpay.core.DisplayUtils;
import com.garnorio.ccpay.request.comment.SubjectListBySectionRequest;
import com.garnorio.ccpay.ui.base.CustomListFragment;
import com.garnorio.pay.sdk.community.R;

/**
 * 社区帖子列表
 */
public class PostListFragment extends CustomListFragment<SubjectBean> {
	/**
	 * Set by subclasses that add a list header. createAdapter reads it to decide whether update
	 * times are shown.
	 */
	protected boolean headerAdded;
	/**
	 * Package-visible so PostRefreshCallback can pick the empty-list message for the channel.
	 */
	String channel;
	private String sectionId;


	@Override
	protected void initListView(ListView ls) {
		super.initListView(ls);
		ls.setDivider(getResources().getDrawable(R.color.lion_common_basic_bg));
		ls.setDividerHeight(DisplayUtils.dip2px(activity, 7.5f));
	}

	@Override
	protected BaseDataAdapter<SubjectBean> createAdapter() {
		SubjectAdapter adapter = new SubjectAdapter(activity, getItems());
		// 隐藏版块信息
		adapter.setHideInfoPlate(true);
		// 显示更新时间
		adapter.setShowUpdateTime(headerAdded);
		return adapter;
	}

	@Override
	protected void loadData(Context context) {
		loadFirstPage(context);
	}

	public void reload(Context context) {
		// Clears the old items and stops paging before the new request, so a stale scroll can't
		// ask for the next page of the old list.
		clearItems();
		disableScrollListener();
		notifyDataSetChanged();
		showLoading();
		loadFirstPage(context);
	}

	/**
	 * 加载第一页数据
	 */
	public void loadFirstPage(Context context) {
		// The page index comes from getPageCount, and 10 is the page size that the callbacks
		// compare against.
		new SubjectListBySectionRequest(context, this.sectionId, channel, getPageCount(), 10, new PostRefreshCallback(this)).send();
	}

	@Override
	protected void onLoadMore() {
		super.onLoadMore();
		// The footer acts as an in-flight flag: while it shows, no second load-more request is
		// sent. PostLoadMoreCallback.onFinish hides it again.
		if (!isFooterShowing()) {
			setFooterVisible(true);
			onScrollEnd();
		}
	}

	/**
	 * 滚动到底部加载剩余页面
	 */
	@Override
	protected void onScrollEnd() {
		// 请求下一页数据
		new SubjectListBySectionRequest(activity, this.sectionId, channel, getPageCount(), 10, new PostLoadMoreCallback(this)).send();
	}

	/**
	 * 设置查询参数
	 * 
	 * @param sectionId
	 *            版块id
	 * @param channel
	 *            标识
	 */
	public void setQuery(String sectionId, String channel) {
		// Both values are sent with every page request.
		this.sectionId = sectionId;
		this.channel = channel;
	}

	@Override
	protected void onReleaseCustom() {
		channel = null;
		sectionId = null;
	}

}
