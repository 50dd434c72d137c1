package com.garnorio.ccpay.comment;

import com.garnorio.ccpay.bean.ChannelInfo;
import com.garnorio.ccpay.http.ApiCallback2;
import com.garnorio.ccpay.http.Pair;

import java.util.List;

class SubjectLoadMoreCallback extends ApiCallback2 {
	final SubjectDetailFragment fragment;
	
	SubjectLoadMoreCallback(SubjectDetailFragment fragment) {
		this.fragment = fragment;
	}
	@Override
	public void onSuccess(Object data) {
		List<ChannelInfo> commentList = (List<ChannelInfo>) ((Pair) data).second;

		fragment.addItems(commentList);
		fragment.notifyDataSetChanged();
		// 当页面没有更多的数据的时候,不再监听滚动
		if (10 != commentList.size()) {
			fragment.disableScrollListener();
		}
	}

	@Override
	public void onFinish() {
		fragment.setFooterVisible(false);
	}
}
