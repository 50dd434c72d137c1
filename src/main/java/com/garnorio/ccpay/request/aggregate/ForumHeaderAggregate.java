/*
 * Combines a subject's detail and the first page of its comments into one SubjectDetailGroup. The
 * constructor queues both requests with CompositeRequest. createResult makes the empty group, and
 * mergeResult hands each result to fillBean, which picks the target field by the request's index.
 */
package com.garnorio.ccpay.request.aggregate;

import android.content.Context;

import com.garnorio.ccpay.bean.SubjectBean;
import com.garnorio.ccpay.bean.group.SubjectDetailGroup;
import com.garnorio.ccpay.request.comment.SubjectCommentListRequest;
import com.garnorio.ccpay.request.comment.SubjectDetailRequest;
import com.garnorio.ccpay.http.ApiCallback;
import com.garnorio.ccpay.http.CompositeRequest;

import java.util.List;

/**
 * 组合请求：话题详情与话题评论列表
 *
 */
public class ForumHeaderAggregate extends CompositeRequest<SubjectDetailGroup> {
	/**
	 * 构造函数
	 */
	public ForumHeaderAggregate(Context context, String subjectId, ApiCallback callback) {
		super(context, callback);
		SubjectDetailRequest subjectDetail = new SubjectDetailRequest(context, subjectId, null);
		// Comments start at page 1 with ten per page and an empty string as the third argument.
		// Like the detail request, it gets a null callback of its own.
		SubjectCommentListRequest subjectCommentList = new SubjectCommentListRequest(context, subjectId, "", 1, 10, null);
		addRequests(subjectDetail, subjectCommentList);
	}

	@Override
	protected void mergeResult(int index, SubjectDetailGroup group, Object result) {
		fillBean(index, group, result);
	}

	/**
	 * 填充Bean
	 */
	protected void fillBean(int index, SubjectDetailGroup group, Object result) {
		// Index 0 replaces group.subject with the cast SubjectBean and index 1 appends to
		// group.comments; any other index is ignored. This mapping follows the argument order of
		// addRequests, so changing one means changing the other.
		switch (index) {
			case 0:
				group.subject = (SubjectBean) result;
				break;
			case 1:
				group.comments.addAll((List) result);
				break;
			default:
				break;
		}
	}

	@Override
	protected SubjectDetailGroup createResult() {
		return createBeanInstance();
	}

	/**
	 * 创建Bean
	 */
	protected SubjectDetailGroup createBeanInstance() {
		return new SubjectDetailGroup();
	}

}
