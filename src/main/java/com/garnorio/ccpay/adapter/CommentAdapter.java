/*
 * Lists comments, and when a SortChangeListener is supplied it turns position 0 into a header row
 * with a sort toggle. getItemViewType and getViewTypeCount both depend on whether sortListener is
 * non-null, and createView inflates by that type. bindView binds the header when needed and then
 * always binds the comment row. Helper listener classes call back into showCommentAction, or flip
 * sortByTime and report the new sort type. clear() drops the listener and resets sorting, which
 * also removes the header type.
 */
package com.garnorio.ccpay.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.garnorio.ccpay.bean.CommentBean;
import com.garnorio.ccpay.core.ToastUtil;
import com.garnorio.ccpay.core.ViewInflater;
import com.garnorio.ccpay.device.util.CommunityNavigator;
import com.garnorio.ccpay.widget.community.CommunityCommentLayout;
import com.garnorio.pay.sdk.community.R;

import java.util.List;

/**
 * 评论列表适配器
 *
 */
public class CommentAdapter extends BaseDataAdapter<CommentBean> {

    /**
     * Non-null means the list has a sort header at position 0. CommentSortClickListener also
     * notifies it.
     */
    SortChangeListener sortListener;
    /**
     * True while sorting by time. CommentSortClickListener flips it, and bindSortHeader reads it.
     */
    boolean sortByTime;

    public CommentAdapter(Context context, List<CommentBean> items, SortChangeListener listener) {
        super(context, items);
        sortListener = listener;
        sortByTime = false;
    }

    @Override
    public View createView(Context mContext, int position, View itemView) {
        View result;
        // Type 1 is the sort header. Any other value falls back to a comment row.
        switch (getItemViewType(position)) {
            case 0:
            default:
                //评论内容
                result = ViewInflater.inflate(mContext, R.layout.lion_layout_comment_item_content);
                break;
            case 1:
                //排序标题
                result = ViewInflater.inflate(mContext, R.layout.lion_activity_community_subject_detail_content_title);
                break;
        }
        return result;
    }

    @Override
    public void bindView(Context mContext, int position, View itemView) {
        // Binding the header does not end the work here: bindCommentItem below runs for every
        // position, including 0, using items.get(position).
        switch (getItemViewType(position)) {
            case 1:
                //排序
                bindSortHeader(mContext, position, itemView);
                break;
            case 0:
            default:
                //评论
                break;
        }
        //绑定评论内容
        bindCommentItem(mContext, position, itemView);
    }

    /**
     * 绑定排序控件
     */
    public void bindSortHeader(Context mContext, int position, View itemView) {
        TextView sortView = (TextView) itemView.findViewById(R.id.lion_activity_community_subject_detail_header_order);
        // A new click listener is set on each bind, replacing the one from this view's previous
        // bind.
        sortView.setOnClickListener(new CommentSortClickListener(this, mContext, sortView));
        // The label and selected state follow sortByTime, so a rebound header matches the last
        // toggle.
        sortView.setText(sortByTime ? mContext.getString(R.string.lion_text_community_comment_sort_by_time) : mContext.getString(R.string.lion_text_community_comment_sort_by_num));
        sortView.setSelected(sortByTime);
    }

    /**
     * 绑定评论内容
     */
    public void bindCommentItem(Context mContext, int position, View itemView) {
        CommentBean comment = items.get(position);
        CommunityCommentLayout commentLayout = (CommunityCommentLayout) itemView.findViewById(R.id.lion_layout_comment_item_content_layout);
        // Each bind passes listeners that hold this row's comment, so clicks on a reused view act
        // on the current item.
        commentLayout.setEntityCommentBean(comment, new CommentReplyListener(this, comment));
        itemView.setOnClickListener(new CommentItemClickListener(this, comment));
    }

    /**
     * A deleted comment only shows a toast. Otherwise the floor detail opens with the given
     * mention target and dialog flag.
     */
    final void showCommentAction(String floor, String topicId, String atUserId, String atNickName, boolean isDialog, boolean isDeleted) {
        if (isDeleted) {
            ToastUtil.showLong(mContext, mContext.getString(R.string.lion_toast_community_comment_del));
        } else {
            CommunityNavigator.openFloorDetail(mContext, floor, topicId, atUserId, atNickName, isDialog);
        }
    }

    @Override
    public int getItemViewType(int position) {
        int result;
        // With a listener, position 0 is the header (type 1) and all others are comments (type 0).
        // For example, positions 0, 1 and 2 give 1, 0 and 0.
        if (sortListener != null) {
            result = position == 0 ? 1 : 0;
        } else result = super.getItemViewType(position);
        return result;
    }

    @Override
    public int getViewTypeCount() {
        int result;
        // Two types are declared only when the header exists, and this must agree with
        // getItemViewType.
        if (sortListener != null) {
            result = 2;
        } else result = super.getViewTypeCount();
        return result;
    }

    @Override
    public void clear() {
        // Setting sortListener to null here also switches getItemViewType and getViewTypeCount
        // back to the base behaviour.
        super.clear();
        sortListener = null;
        sortByTime = false;
    }

    /**
     * 排序改变监听器
     *
     */
    public interface SortChangeListener {
        public void onSortChanged(String type);
    }
}
