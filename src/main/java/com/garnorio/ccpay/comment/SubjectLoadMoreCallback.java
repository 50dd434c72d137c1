/*
 * Appends the next page of comments to a SubjectDetailFragment, stops paging after a short page,
 * and hides the loading footer when the request ends.
 */
package com.garnorio.ccpay.comment;

import com.garnorio.ccpay.bean.CommentBean;
import com.garnorio.ccpay.http.SimpleApiCallback;
import com.garnorio.ccpay.http.Pair;

import java.util.List;

class SubjectLoadMoreCallback extends SimpleApiCallback {
	final SubjectDetailFragment fragment;
	
	SubjectLoadMoreCallback(SubjectDetailFragment fragment) {
		this.fragment = fragment;
	}
	@Override
	public void onSuccess(Object data) {
		// The comment list is the second element of the Pair passed to onSuccess.
		List<CommentBean> commentList = (List<CommentBean>) ((Pair) data).second;

		fragment.addItems(commentList);
		fragment.notifyDataSetChanged();
		// 当页面没有更多的数据的时候,不再监听滚动
		if (10 != commentList.size()) {
			// Fewer than 10 comments, for example 6, means this was the last page.
			fragment.disableScrollListener();
		}
	}

	@Override
	public void onFinish() {
		// Hiding the footer lets onLoadMore send another request.
		fragment.setFooterVisible(false);
	}
}
