/*
 * Shows one comment and its floor of replies. setData supplies the comment and its first replies.
 * loadData puts the comment into a list header and the replies into the list, then
 * updateEmptyState switches between the no-comment view and the divider lines. Further pages come
 * through onLoadMore and onScrollEnd, which send CommentReplyListRequest with CommentListCallback,
 * and onReply appends a new reply in place. User clicks from the header and from adapter rows both
 * end at replyListener.
 */
package com.garnorio.ccpay.comment;

import android.content.Context;
import android.view.View;
import android.widget.ListView;

import com.garnorio.ccpay.adapter.BaseDataAdapter;
import com.garnorio.ccpay.adapter.FloorAdapter;
import com.garnorio.ccpay.bean.CommentBean;
import com.garnorio.ccpay.bean.CommentReply;
import com.garnorio.ccpay.core.DisplayUtils;
import com.garnorio.ccpay.core.ViewInflater;
import com.garnorio.ccpay.reply.ReplyActionListener;
import com.garnorio.ccpay.reply.UserClickListener;
import com.garnorio.ccpay.request.comment.CommentReplyListRequest;
import com.garnorio.ccpay.ui.base.FooterListFragment;
import com.garnorio.ccpay.widget.community.CommunityCommentLayout;
import com.garnorio.pay.sdk.community.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 评论回复列表(楼层)
 */
public class SubjectCommentFragment extends FooterListFragment<CommentReply> implements ReplyActionListener, UserClickListener {

    private String commentId;

    private CommentBean comment;

    /** 评论信息 */
    private CommunityCommentLayout commentLayout;

    private View lineView;
    private View noCommentView;
    private View footerLineView;

    /**
     * Copy of the replies passed to setData; loadData uses it to fill the list.
     */
    private List<CommentReply> replies;

    /** 楼层点击 */
    UserClickListener replyListener;

    @Override
    protected void initListView(ListView listView) {
        // ListView footer line
        footerLineView = new View(activity);
        footerLineView.setBackgroundResource(R.color.lion_common_line);
        footerLineView.setLayoutParams(new ListView.LayoutParams(ListView.LayoutParams.MATCH_PARENT, DisplayUtils.dip2px(activity, 0.5f)));
        listView.addFooterView(footerLineView);

        // 底部补充高度的View
        View footerView = new View(activity);
        footerView.setLayoutParams(new ListView.LayoutParams(ListView.LayoutParams.MATCH_PARENT, DisplayUtils.dip2px(activity, 50)));
        listView.addFooterView(footerView);

        super.initListView(listView);

        View subjectLayout = ViewInflater.inflate(activity, R.layout.lion_activity_community_subject_floor_item_1);
        commentLayout = (CommunityCommentLayout) subjectLayout.findViewById(R.id.lion_layout_comment_item_content_layout);
        // The inflated layout becomes the list header, and lineView and noCommentView are looked
        // up inside it for updateEmptyState.
        listView.addHeaderView(subjectLayout);
        lineView = subjectLayout.findViewById(R.id.lion_activity_community_subject_floor_item_1_line);

        noCommentView = subjectLayout.findViewById(R.id.lion_activity_community_subject_floor_item_no_comment);

        listView.setDividerHeight(0);
    }

    @Override
    protected BaseDataAdapter<CommentReply> createAdapter() {
        return new FloorAdapter(activity, getItems(), this);
    }

    @Override
    protected void loadData(Context context) {
        // setData must run before this, because the header comment and the first items come from
        // the fields it sets.
        super.loadData(context);
        // 显示评论信息
        commentLayout.setEntityCommentBean(comment, new ReplyResultForwarder(this));
        addItems(replies);
        notifyDataSetChanged();
        updateEmptyState();
    }

    @Override
    protected void onLoadMore() {
        super.onLoadMore();
        // The footer also serves as an in-flight flag: while it shows, no second request is sent,
        // and CommentListCallback hides it when the request finishes.
        if (!isFooterShowing()) {
            setFooterVisible(true);
            onScrollEnd();
        }
    }

    @Override
    protected void onScrollEnd() {
        super.onScrollEnd();
        // Passes getPageCount() as the page with 10 items per page; CommentListCallback appends
        // the result and stops paging on a short page.
        new CommentReplyListRequest(activity, commentId, getPageCount(), 10, new CommentListCallback(this)).send();
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    /**
     * 设置数据
     */
    public void setData(CommentBean comment, List<CommentReply> replies) {
        this.comment = comment;
        // The list is copied, so later changes to the caller's list do not reach this fragment; a
        // null list throws at addAll.
        this.replies = new ArrayList<>();
        this.replies.addAll(replies);
    }

    @Override
    public void onReply(CommentBean comment, CommentReply replyBean) {
        // 回复成功
        if (replyBean != null) {
            // A null reply is ignored. Otherwise the reply goes to the end of the list and the
            // empty state is recomputed, which can enable paging if the count becomes exactly 10.
            addItem(replyBean);
            hideLoading();
            notifyDataSetChanged();
            updateEmptyState();
        }
    }

    @Override
    protected void onReleaseListFooter() {
        replyListener = null;

        if (replies != null) {
            replies.clear();
            replies = null;
        }

        if (commentLayout != null) {
            commentLayout.removeAllViews();
            commentLayout = null;
        }
        commentId = null;
        comment = null;
    }

    @Override
    public void onUserClick(String commentId, String userId, String userName) {
        if (replyListener != null) {
            replyListener.onUserClick(commentId, userId, userName);
        }
    }

    /**
     * 点击用户输出
     */
    public void setReplyListener(UserClickListener replyListener) {
        this.replyListener = replyListener;
    }

    /**
     * Hides loading, then either shows the no-comment view and hides both lines when the list is
     * empty, or does the reverse.
     */
    private void updateEmptyState() {
        hideLoading();
        if (isEmpty()) {
            footerLineView.setVisibility(View.GONE);
            lineView.setVisibility(View.GONE);
            noCommentView.setVisibility(View.VISIBLE);
        } else {
            footerLineView.setVisibility(View.VISIBLE);
            lineView.setVisibility(View.VISIBLE);
            noCommentView.setVisibility(View.GONE);
            // Paging is enabled only for a full page: 10 replies enable it and 9 do not, since a
            // shorter page means no more exist.
            if (getItemCount() == 10) {
                enableScrollListener();
            }
        }
    }
}
