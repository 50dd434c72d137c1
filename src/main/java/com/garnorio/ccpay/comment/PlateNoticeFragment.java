/*
 * Shows a section's subject list with a block of section notices above it. A caller passes
 * subjects and notices to addData before loading. loadData then fills the list from those buffers
 * instead of sending a request. Notices are drawn into a header container that initListView adds
 * to the list. Each notice row opens the subject detail screen. When there are no notices, the
 * header is removed. Later pages come through the inherited scroll-end request.
 */
package com.garnorio.ccpay.comment;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.garnorio.ccpay.bean.SubjectBean;
import com.garnorio.ccpay.bean.NoticeBean;
import com.garnorio.ccpay.core.ViewInflater;
import com.garnorio.ccpay.device.util.CommunityNavigator;
import com.garnorio.pay.sdk.community.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 社区版块详情界面
 */
public class PlateNoticeFragment extends PostListFragment {
	/**
	 * Notices buffered by addData. showNotices turns each one into a header row.
	 */
	private List<NoticeBean> notices = new ArrayList<NoticeBean>();
	/**
	 * Subjects buffered by addData and copied into the list on loadData. They are cleared and set
	 * to null on release.
	 */
	private List<SubjectBean> subjects = new ArrayList<SubjectBean>();
	private LinearLayout noticeContainer;
	
	/**
	 * Appends to the buffers rather than replacing them, so calling this twice before loadData
	 * shows both batches.
	 */
	public void addData(List<SubjectBean> subjects, List<NoticeBean> notices) {
		this.subjects.addAll(subjects);
		this.notices.addAll(notices);
	}

	@Override
	protected void initListView(ListView ls) {
		super.initListView(ls);
		// 设置通知栏布局
		noticeContainer = new LinearLayout(activity);
		noticeContainer.setOrientation(LinearLayout.VERTICAL);
		noticeContainer.setBackgroundResource(R.drawable.lion_common_frame_two_nor);
		ls.addHeaderView(noticeContainer);
		// Read by PostListFragment.createAdapter to decide whether the adapter shows update times.
		headerAdded = true;
	}

	@Override
	protected void loadData(Context context) {
		// Uses the preloaded subjects as the first page instead of the parent's first-page
		// request.
		addItems(subjects);
		if (isEmpty()) {
			// 需要显示无数据
			showMessage("");
		} else {
			hideLoading();
			// A page holds 10 items, so exactly 10 means more may exist and scroll paging is
			// turned on. For example, 7 items leaves it off.
			if (getItemCount() == 10) {
				// 请求监听
				enableScrollListener();
			}
			notifyDataSetChanged();
		}

		// Runs whether or not any subjects were found, so notices still appear above an empty-list
		// message.
		showNotices();
	}

	/**
	 * 显示公告栏
	 */
	private void showNotices() {
		// 版块通知
		if (!notices.isEmpty()) {
			for (int i = 0; i < notices.size(); i++) {
				NoticeBean notice = notices.get(i);
				addNoticeView(notice);
			}
		} else {
			// With no notices, the header container is taken out of the list so no empty framed
			// block shows.
			removeHeader(noticeContainer);
		}

	}

	/**
	 * 添加公告
	 */
	private void addNoticeView(NoticeBean notice) {
		// A separator line is added before every notice, so the container reads line, notice,
		// line, notice, and so on.
		View line = ViewInflater.inflate(activity, R.layout.lion_layout_line);
		noticeContainer.addView(line);

		View noticeItem = ViewInflater.inflate(activity, R.layout.lion_activity_community_plate_detail_notice_item);

		TextView title = (TextView) noticeItem.findViewById(R.id.lion_activity_community_plate_detail_notice_item_title);
		ImageView arrow = (ImageView) noticeItem.findViewById(R.id.lion_activity_community_plate_detail_notice_item_arrow);
		title.setText(notice.title.trim());
		// The arrow is hidden on every notice row, though the row itself stays clickable.
		arrow.setVisibility(View.GONE);
		noticeItem.setOnClickListener(new NoticeClickListener(this, notice));
		noticeContainer.addView(noticeItem);
	}

	@Override
	protected void onReleaseCustom() {
		super.onReleaseCustom();
		
		// The null check makes a second release harmless. The notices buffer is left as it is.
		if (subjects != null) {
			subjects.clear();
			subjects = null;
		}
	}

	/**
	 * 公告点击监听
	 */
	class NoticeClickListener implements View.OnClickListener {
		final PlateNoticeFragment fragment;
		final NoticeBean notice;
		
		NoticeClickListener(PlateNoticeFragment fragment, NoticeBean notice) {
			this.fragment = fragment;
			this.notice = notice;
		}

		@Override
		public void onClick(View v) {
			// Opens the subject detail screen, using the notice's title and id to identify the
			// subject.
			CommunityNavigator.openSubjectDetail(fragment.activity, notice.title, notice.id);
		}
	}

}
