/*
 * Joins a comment's detail with the first page of its replies into one CommentDetailGroup. Both
 * requests are registered in the constructor. createResult supplies the empty group, and
 * mergeResult routes each result through fillBean by index.
 */
package com.garnorio.ccpay.request.aggregate;

import android.content.Context;

import com.garnorio.ccpay.bean.CommentBean;
import com.garnorio.ccpay.bean.group.CommentDetailGroup;
import com.garnorio.ccpay.request.comment.CommentDetailRequest;
import com.garnorio.ccpay.request.comment.CommentReplyListRequest;
import com.garnorio.ccpay.http.ApiCallback;
import com.garnorio.ccpay.http.CompositeRequest;

import java.util.List;

/**
 * 组合请求：评论详情与评论回复列表
 *
 */
public class ForumTopicAggregate extends CompositeRequest<CommentDetailGroup> {
	/**
	 * 构造函数
	 */
	public ForumTopicAggregate(Context context, String commentId, ApiCallback callback) {
		super(context, callback);
		CommentDetailRequest commentDetail = new CommentDetailRequest(context, commentId, null);
		// Replies are requested from page 1 with ten per page. Unlike the subject list requests,
		// this one takes no extra string argument.
		CommentReplyListRequest commentReplyList = new CommentReplyListRequest(context, commentId, 1, 10, null);
		addRequests(commentDetail, commentReplyList);
	}

	@Override
	protected void mergeResult(int index, CommentDetailGroup group, Object result) {
		fillBean(index, group, result);
	}

	/**
	 * 填充Bean
	 */
	protected void fillBean(int index, CommentDetailGroup group, Object result) {
		// Index 0 sets group.comment from the cast CommentBean and index 1 appends to
		// group.replies, matching the order given to addRequests. A result of another type fails
		// the cast here.
		switch (index) {
			case 0:
				group.comment = (CommentBean) result;
				break;
			case 1:
				group.replies.addAll((List) result);
				break;
			default:
				break;
		}
	}

	@Override
	protected CommentDetailGroup createResult() {
		return createBeanInstance();
	}

	/**
	 * 创建Bean
	 */
	protected CommentDetailGroup createBeanInstance() {
		return new CommentDetailGroup();
	}
}
