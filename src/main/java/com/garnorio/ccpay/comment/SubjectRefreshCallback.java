/*
 * Handles a first-page comment reply for a SubjectDetailFragment after a sort change or
 * loadReplies. It fills the list, updates the header's empty state, and turns on paging when a
 * full page arrives.
 */
package com.garnorio.ccpay.comment;

import com.garnorio.ccpay.bean.CommentBean;
import com.garnorio.ccpay.http.SimpleApiCallback;
import com.garnorio.ccpay.http.Pair;

import java.util.List;

class SubjectRefreshCallback extends SimpleApiCallback {
	final SubjectDetailFragment fragment;

	SubjectRefreshCallback(SubjectDetailFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onSuccess(Object data) {
		super.onSuccess(data);
		List<CommentBean> commentList = (List<CommentBean>) ((Pair) data).second;

		fragment.addItems(commentList);
		// The empty check runs after adding, so an empty reply shows the header's "no comment"
		// state.
		fragment.updateHeaderEmpty(fragment.isEmpty());
		fragment.notifyDataSetChanged();

		// Exactly 10 comments means a next page may exist.
		if (10 == commentList.size()) {
			fragment.enableScrollListener();
		}
		fragment.hideLoading();
	}
	
	@Override
	public void onFailure(int code, String msg) {
		super.onFailure(code, msg);
		// On failure the loading state gives way to the content view.
		fragment.showContent();
	}
}
