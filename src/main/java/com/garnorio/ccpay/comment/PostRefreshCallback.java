/*
 * Handles the first-page subject reply for a PostListFragment. It fills the list, turns on paging
 * when a full page arrives, and shows a channel-specific message when nothing was returned.
 */
package com.garnorio.ccpay.comment;

import com.garnorio.ccpay.bean.SubjectBean;
import com.garnorio.ccpay.http.SimpleApiCallback;
import com.garnorio.ccpay.http.Pair;
import com.garnorio.pay.sdk.community.R;

import java.util.List;

class PostRefreshCallback extends SimpleApiCallback {
	final PostListFragment fragment;

	PostRefreshCallback(PostListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onSuccess(Object data) {
		List<SubjectBean> subjectList = (List<SubjectBean>) ((Pair) data).second;

		fragment.addItems(subjectList);
		fragment.notifyDataSetChanged();

		// Exactly 10 items means more pages may exist.
		if (10 == subjectList.size()) {
			fragment.enableScrollListener();
		}
		if (fragment.isEmpty()) {
			// Only the video and recommend channels get an empty message. For other channels an
			// empty result sets no message here.
			if ("v3-video-new".equals(fragment.channel)) {
				fragment.showMessage(fragment.getString(R.string.lion_text_community_no_video));
			} else if ("v3-recommend-new".equals(fragment.channel)) {
				fragment.showMessage(fragment.getString(R.string.lion_text_community_no_essence));
			}
		} else {
			fragment.hideLoading();
		}
	}

	@Override
	public void onFailure(int code, String msg) {
		// On failure the content area is shown instead of staying in the loading state.
		fragment.showContent();
	}
}
