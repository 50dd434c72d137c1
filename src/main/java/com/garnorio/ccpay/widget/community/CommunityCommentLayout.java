package com.garnorio.ccpay.widget.community;

import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garnorio.ccpay.bean.CommentBean;
import com.garnorio.ccpay.bean.CommentReply;
import com.garnorio.ccpay.bean.SubjectImage;
import com.garnorio.ccpay.core.DateFormatUtils;
import com.garnorio.ccpay.core.DisplayUtils;
import com.garnorio.ccpay.core.ImageLoader;
import com.garnorio.ccpay.core.ToastUtil;
import com.garnorio.ccpay.core.CommunityTextUtils;
import com.garnorio.ccpay.core.ViewInflater;
import com.garnorio.ccpay.request.comment.CommentPraiseRequest;
import com.garnorio.ccpay.notify.ChangeNotifier;
import com.garnorio.ccpay.notify.PraiseStore;
import com.garnorio.ccpay.notify.CommentPraiseNotifier;
import com.garnorio.ccpay.reply.ReplyUserSpan;
import com.garnorio.ccpay.reply.UserClickListener;
import com.garnorio.ccpay.sdk.SDK;
import com.garnorio.ccpay.view.praise.CommunitySubjectPraiseView;
import com.garnorio.ccpay.widget.reply.PostContentView;
import com.garnorio.pay.sdk.community.R;

import java.util.List;

/**
 * CN: 一条评论（一层楼）：作者、楼层与时间、赞、内容、图片、楼中最新的回复。
 * 点击作者或回复者名字回调 UserClickListener.onUserClick(评论 id, 用户 id, 用户名)；
 * 点赞经 CommentPraiseRequest，成功（或服务器答已赞过 10001）后由 CommentPraiseNotifier 通知更新
 */
public class CommunityCommentLayout extends LinearLayout implements ChangeNotifier.Listener {

    private CommentBean comment;
    private UserClickListener listener;
    private TextView praiseView;

    public CommunityCommentLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /**
     * CN: 显示评论
     */
    public void setEntityCommentBean(CommentBean comment, UserClickListener listener) {
        this.comment = comment;
        this.listener = listener;
        removeAllViews();
        Context context = getContext();
        View info = ViewInflater.inflate(context, R.layout.lion_layout_comment_item_info);
        addView(info);

        // 作者，楼层和时间
        CommunitySubjectUserInfoLayout userInfo = (CommunitySubjectUserInfoLayout) info.findViewById(R.id.lion_layout_subject_item_customer);
        String time = context.getString(R.string.lion_text_community_comment_floor, comment.floor) + "  " + DateFormatUtils.formatDateTime(comment.createTime);
        userInfo.setCommunitySubjectUserInfo(comment.user.userId, comment.user.avatar, comment.user.level, comment.user.displayName, comment.user.honorName, comment.user.honorIcon, time);
        userInfo.setOnClickListener(new UserNameClickListener(comment.user.userId, comment.user.displayName));

        // 赞
        praiseView = (TextView) info.findViewById(R.id.lion_layout_comment_item_info_praise);
        if (PraiseStore.isPraiseRecorded(context, comment.commentId, SDK.getInstance().getUserId())) {
            comment.praised = true;
        }
        updatePraise();
        praiseView.setOnClickListener(new PraiseClickListener());

        // 回复数
        TextView replyView = (TextView) info.findViewById(R.id.lion_layout_comment_item_info_reply);
        replyView.setText(CommunityTextUtils.formatCount(comment.replyCount, 999));

        // 内容
        PostContentView contentView = (PostContentView) info.findViewById(R.id.lion_layout_comment_item_content);
        if (comment.deleted) {
            contentView.setContent(context.getString(R.string.lion_toast_community_comment_del));
        } else {
            contentView.setContent(comment.content, true, 0);
        }

        // 图片
        ViewGroup images = (ViewGroup) info.findViewById(R.id.lion_layout_comment_item_content_imgs_layout);
        List<SubjectImage> imageList = comment.images;
        images.setVisibility(imageList.isEmpty() ? View.GONE : View.VISIBLE);
        for (SubjectImage image : imageList) {
            ImageView imageView = (ImageView) ViewInflater.inflate(context, R.layout.lion_layout_comment_item_img);
            ImageLoader.displayImage(image.imageUrl, imageView, ImageLoader.getDefaultOptions(), null);
            images.addView(imageView);
        }

        // 楼中回复
        ViewGroup replies = (ViewGroup) info.findViewById(R.id.lion_layout_comment_item_content_replay_layout);
        replies.setVisibility(comment.replies.isEmpty() ? View.GONE : View.VISIBLE);
        for (CommentReply reply : comment.replies) {
            PostContentView replyItem = (PostContentView) ViewInflater.inflate(context, R.layout.lion_layout_comment_item_reply);
            replyItem.setContent(buildReply(context, reply));
            replies.addView(replyItem);
        }
        if (comment.replyCount > comment.replies.size()) {
            TextView more = (TextView) ViewInflater.inflate(context, R.layout.lion_layout_comment_item_reply);
            more.setText(context.getString(R.string.lion_text_community_reply_more, comment.replyCount));
            more.setOnClickListener(new UserNameClickListener(comment.user.userId, comment.user.displayName));
            replies.addView(more);
            replies.setVisibility(View.VISIBLE);
        }
    }

    /**
     * CN: 回复者[ 回复 被回复者]: 内容，名字可点击
     */
    private CharSequence buildReply(Context context, CommentReply reply) {
        int linkColor = 0xff0090ff;
        float textSize = DisplayUtils.dip2px(context, 14.0f);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        SpannableString user = new SpannableString(reply.userName);
        user.setSpan(new ReplyUserSpan(listener, comment.commentId, reply.userId, reply.userName, linkColor, textSize, 0x80000000), 0, user.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append(user);
        if (!TextUtils.isEmpty(reply.toUserId)) {
            builder.append(context.getString(R.string.lion_text_community_reply_str));
            SpannableString toUser = new SpannableString(reply.toUserName);
            toUser.setSpan(new ReplyUserSpan(listener, comment.commentId, reply.toUserId, reply.toUserName, linkColor, textSize, 0x80000000), 0, toUser.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append(toUser);
        }
        builder.append(": ").append(reply.content);
        return builder;
    }

    private void updatePraise() {
        if (praiseView != null && comment != null) {
            praiseView.setText(CommunityTextUtils.formatCount(comment.praiseCount, 999));
            praiseView.setSelected(comment.praised);
        }
    }

    /**
     * CN: 点赞结果：id 为评论 id，already 为服务器答已赞过
     */
    @Override
    public void onChange(String id, boolean already) {
        if (comment != null && comment.commentId.equals(id) && !comment.praised) {
            comment.praised = true;
            if (!already) {
                comment.praiseCount++;
            }
            updatePraise();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        CommentPraiseNotifier.getInstance().addListener(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        CommentPraiseNotifier.getInstance().removeListener(this);
        super.onDetachedFromWindow();
    }

    /**
     * CN: 点击用户名
     */
    class UserNameClickListener implements OnClickListener {
        final String userId;
        final String userName;

        UserNameClickListener(String userId, String userName) {
            this.userId = userId;
            this.userName = userName;
        }

        @Override
        public void onClick(View v) {
            if (listener != null && comment != null) {
                listener.onUserClick(comment.commentId, userId, userName);
            }
        }
    }

    /**
     * CN: 点赞，已赞过只提示
     */
    class PraiseClickListener implements OnClickListener {
        @Override
        public void onClick(View v) {
            Context context = getContext();
            if (comment.praised) {
                ToastUtil.showShort(context, context.getString(R.string.lion_toast_community_parse_already));
                return;
            }
            new CommentPraiseRequest(context, comment.commentId, new CommunitySubjectPraiseView.PraiseCallback(context)).send();
        }
    }
}
