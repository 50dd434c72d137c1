/*
 * Shows one subject's comments under a header fragment that displays the subject itself. Comments
 * passed to addData make up the first page. Later pages and sort changes are requested with the
 * subject id and a filter, 10 per page, and handled by SubjectRefreshCallback and
 * SubjectLoadMoreCallback. New replies are added in place without reloading. The replies list also
 * holds the loaded comments while the list is cleared in full-screen mode, and restores them when
 * full screen ends. The header is told whenever the list becomes empty or non-empty.
 */
package com.garnorio.ccpay.comment;

import android.content.Context;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ListView;

import com.garnorio.ccpay.adapter.BaseDataAdapter;
import com.garnorio.ccpay.adapter.CommentAdapter;
import com.garnorio.ccpay.bean.SubjectBean;
import com.garnorio.ccpay.bean.CommentBean;
import com.garnorio.ccpay.bean.CommentReply;
import com.garnorio.ccpay.core.DisplayUtils;
import com.garnorio.ccpay.core.ViewInflater;
import com.garnorio.ccpay.reply.ReplyActionListener;
import com.garnorio.ccpay.reply.UserClickListener;
import com.garnorio.ccpay.request.comment.SubjectCommentListRequest;
import com.garnorio.ccpay.ui.base.FooterListFragment;
import com.garnorio.pay.sdk.community.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 帖子详情界面
 */
public class SubjectDetailFragment extends FooterListFragment<CommentBean> implements CommentAdapter.SortChangeListener, ReplyActionListener, UserClickListener {
	/**
	 * Child fragment placed in the list header view. Full-screen, back and visibility calls are
	 * passed to it.
	 */
	private SubjectHeaderFragment headerFragment;
	private ListView listView;
	private String filter;
	private String subjectId;
	
	private UserClickListener listener;

	/**
	 * Holds the comments given to addData for the first page. It also stores the list contents
	 * while full screen is on.
	 */
	private List<CommentBean> replies = new ArrayList<CommentBean>();

	@Override
	protected void initListView(ListView ls) {
		super.initListView(ls);
		this.listView = ls;
		// 帖子header
		View headerView = ViewInflater.inflate(activity, R.layout.lion_layout_framelayout);
		// This id is the container that initContentView adds the header fragment into, so the
		// header view must be in the list before that.
		headerView.setId(R.id.lion_activity_community_subject_detail_header_content);
		ls.addHeaderView(headerView);

		// 设置分隔线
		ls.setDivider(getResources().getDrawable(R.color.lion_common_transparent));
		// Keeps 7.5dp of space between comments. setFullScreen sets it to 0 and back.
		ls.setDividerHeight(DisplayUtils.dip2px(activity, 7.5f));
		// 为避免输入框遮挡内容，向上方偏移
		ls.setPadding(0, 0, 0, DisplayUtils.dip2px(activity, 50.0f));
	}

	@Override
	protected BaseDataAdapter<CommentBean> createAdapter() {
		return new CommentAdapter(activity, getItems(), this);
	}

	@Override
	protected void initContentView(View rootView) {
		super.initContentView(rootView);
		headerFragment = new SubjectHeaderFragment();
		FragmentTransaction ts = getChildFragmentManager().beginTransaction();
		ts.add(R.id.lion_activity_community_subject_detail_header_content, headerFragment);
		ts.commit();
	}

	/**
	 * Must be called before loadData, because the subject id is needed by later page requests.
	 */
	public void addData(List<CommentBean> replies, String subjectId) {
		this.subjectId = subjectId;
		this.replies.addAll(replies);
	}

	protected void updateHeaderEmpty(boolean empty) {
		if (headerFragment != null) {
			headerFragment.showNoComment(empty);
		}
	}

	@Override
	protected void initData() {
		super.initData();
		// An empty filter is sent with requests until the user picks a sort order.
		this.filter = "";
	}

	@Override
	protected void loadData(Context context) {
		addItems(replies);
		// Tells the header whether to show its "no comment" state, based on the first page.
		updateHeaderEmpty(isEmpty());
		notifyDataSetChanged();

		int count = getItemCount();
		hideLoading();
		// A full first page of 10 means more comments may exist on the server.
		if (count == 10) {
			enableScrollListener();
		}
	}

	/**
	 * 请求评论列表
	 */
	public void loadReplies() {
		// Requests the first page again for the current filter and replaces nothing itself.
		// onSortChanged clears the list before calling it.
		new SubjectCommentListRequest(activity, subjectId, filter, getPageCount(), 10, new SubjectRefreshCallback(this)).send();
	}

	@Override
	protected void onLoadMore() {
		super.onLoadMore();
		// The footer marks a request in flight, so a second one isn't sent until
		// SubjectLoadMoreCallback hides it.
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
		super.onScrollEnd();
		// 请求下一页数据
		new SubjectCommentListRequest(activity, subjectId, filter, getPageCount(), 10, new SubjectLoadMoreCallback(this)).send();
	}

	@Override
	public void onSortChanged(String filter) {
		// The new filter is stored first because loadReplies sends it.
		this.filter = filter;
		clearItems();
		disableScrollListener();
		notifyDataSetChanged();

		// 重新请求第一页
		loadReplies();
	}

	@Override
	public void onReply(CommentBean comment, CommentReply reply) {
		if (comment != null) {
			// In descending floor order, the new comment belongs at the top, so it is inserted at
			// index 0.
			if ("floor_desc".equals(filter)) {
				// 逆序
				insertItem(0, comment);
			} else if (getItemCount() == 0) {
				// 当页面没有数据的时候
				addItem(comment);
			} else if (getItemCount() % 10 != 0) {
				// A count that is not a multiple of 10 means the last page is already loaded, so
				// the reply goes at the end. For example, 23 items becomes 24.
				addItem(comment);
			} else if (getItemCount() % 10 == 0) {
				// A count that is a multiple of 10, such as 20, may have more pages to fetch. So
				// the reply is not appended locally, and paging is turned back on so it comes in
				// with a later page.
				enableScrollListener();
			}
			// After any reply the header stops showing the "no comment" state.
			updateHeaderEmpty(false);
			notifyDataSetChanged();
			hideLoading();
		}
	}

	// 用户点击监听
	@Override
	public void onUserClick(String commentId, String userId, String userName) {
		if (listener != null) {
			// Passes user taps from the adapter on to the listener given to setUserClickListener,
			// if there is one.
			listener.onUserClick(commentId, userId, userName);
		}
	}

	public void setUserClickListener(UserClickListener l) {
		this.listener = l;
	}

	/**
	 * 设置帖子
	 */
	public void setSubject(SubjectBean subject) {
		if (headerFragment != null) {
			headerFragment.setSubject(subject);
			headerFragment.loadData(activity);
		}
	}
	
	@Override
	public boolean onBackPressed() {
		if (headerFragment != null) {
			// The header decides back handling. Without a header, back is not consumed.
			return headerFragment.onBackPressed();
		}
		return false;
	}

	/**
	 * 是否为横屏
	 */
	public boolean isFullScreen() {
		return headerFragment != null ? headerFragment.isFullScreen() : false;
	}

	public boolean isFullScreenReady() {
		return headerFragment != null ? headerFragment.isFullScreenReady() : false;
	}

	/**
	 * 全屏操作
	 */
	public void setFullScreen(boolean fullScreen) {
		if (headerFragment != null) {
			headerFragment.setFullScreen(fullScreen);
		}
		if (replies != null) {
			// Entering full screen moves every loaded comment into replies and empties the list,
			// leaving only the header with its video.
			if (fullScreen) {
				updateHeaderEmpty(false);
				replies.clear();
				replies.addAll(getItems());
				clearItems();
				disableScrollListener();
				notifyDataSetChanged();
			} else {
				// Restoring puts the stashed comments back. The count modulo 10 decides paging: 20
				// turns it on, 13 leaves it off, and 0 also turns it on.
				addItems(replies);
				if (getItemCount() % 10 == 0) {
					enableScrollListener();
				}
				updateHeaderEmpty(isEmpty());
				notifyDataSetChanged();
				// The buffer is emptied once its comments are back in the list.
				replies.clear();
			}
		}
		if (listView != null) {
			// 向上方偏移留空
			listView.setDividerHeight(fullScreen ? 0 : DisplayUtils.dip2px(activity, 7.5f));
			// Full screen removes the 50dp bottom padding that otherwise keeps the last comment
			// clear of the input box.
			if (fullScreen) {
				listView.setPadding(0, 0, 0, 0);
			} else {
				listView.setPadding(0, 0, 0, DisplayUtils.dip2px(activity, 50.0f));
			}
		}
	}

	public void setHeaderFullScreen(boolean fullscreen) {
		if (headerFragment != null) {
			headerFragment.setFullScreenLayout(fullscreen);
		}
	}
	
	/**
	 * 设置header的隐藏状态
	 */
	public void setHeaderVisibility(int visibility) {
		if (headerFragment != null) {
			headerFragment.setHeaderVisibility(visibility);
		}
	}

	@Override
	protected void onReleaseListFooter() {
		listener = null;
		filter = null;
		subjectId = null;
		// The null check keeps a second release from failing.
		if (replies != null) {
			replies.clear();
			replies = null;
		}

		listView = null;
		headerFragment = null;
	} 

}
