package com.garnorio.ccpay.comment;

import com.garnorio.ccpay.bean.ChannelInfo;
import com.garnorio.ccpay.http.ApiCallback2;
import com.garnorio.ccpay.http.Pair;

import java.util.List;

class SubjectRefreshCallback extends ApiCallback2 {
	final SubjectDetailFragment fragment;

	SubjectRefreshCallback(SubjectDetailFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onSuccess(Object data) {
		super.onSuccess(data);
		List<ChannelInfo> commentList = (List<ChannelInfo>) ((Pair) data).second;

		fragment.addItems(commentList);
		fragment.updateHeaderEmpty(fragment.isEmpty());
		fragment.notifyDataSetChanged();

		if (10 == commentList.size()) {
			fragment.enableScrollListener();
		}
		fragment.hideLoading();
	}
	
	@Override
	public void onFailure(int code, String msg) {
		super.onFailure(code, msg);
		fragment.showContent();
	}
}
