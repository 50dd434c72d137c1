/*
 * Builds one SubjectListGroup from two forum requests for a section: the section's subject list,
 * starting at its first page of ten items, and its recommended subjects. The constructor registers
 * both requests with CompositeRequest. createResult supplies the empty group, and mergeResult
 * sends each request's result into it by index through fillBean.
 */
package com.garnorio.ccpay.request.aggregate;

import android.content.Context;

import com.garnorio.ccpay.bean.group.SubjectListGroup;
import com.garnorio.ccpay.request.comment.RecommendSubjectListRequest;
import com.garnorio.ccpay.request.comment.SubjectListBySectionRequest;
import com.garnorio.ccpay.http.ApiCallback;
import com.garnorio.ccpay.http.CompositeRequest;

import java.util.List;

/**
 * 组合请求：版块话题列表与推荐话题列表
 *
 */
public class ForumDetailAggregate extends CompositeRequest<SubjectListGroup> {
	/**
	 * 构造函数
	 */
	public ForumDetailAggregate(Context context, String sectionId, ApiCallback callback) {
		super(context, callback);
		// The list request asks for page 1 with ten items and an empty string as its third
		// argument. Both inner requests get a null callback, and only the composite's callback is
		// handed to super.
		SubjectListBySectionRequest subjectListBySectionRequest = new SubjectListBySectionRequest(context, sectionId, "", 1, 10, null);
		RecommendSubjectListRequest recommendSubjectListRequest = new RecommendSubjectListRequest(mContext, sectionId, null);

		addRequests(subjectListBySectionRequest, recommendSubjectListRequest);
	}

	@Override
	protected void mergeResult(int index, SubjectListGroup group, Object result) {
		fillBean(index, group, result);
	}

	/**
	 * 填充Bean
	 */
	protected void fillBean(int index, SubjectListGroup group, Object result) {
		// Index 0 is the section list and index 1 the recommended list, matching the order given
		// to addRequests. Each result is cast to List and appended, so group.subjects and
		// group.notices must be non-null before merging.
		switch (index) {
			case 0:
				group.subjects.addAll((List) result);
				break;
			case 1:
				group.notices.addAll((List) result);
			default:
				break;
		}
	}

	@Override
	protected SubjectListGroup createResult() {
		return createBeanInstance();
	}

	/**
	 * 创建Bean
	 */
	protected SubjectListGroup createBeanInstance() {
		return new SubjectListGroup();
	}

}
