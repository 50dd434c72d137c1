/*
 * Renders the replies under a comment, one styled text per row. Each row has a clickable replier
 * name, an optional reply target, the content and a smaller timestamp, all built into a
 * SpannableStringBuilder and passed to PostContentView. The name spans carry the shared
 * UserClickListener. A FloorItemClickListener on the body reports the replier when the rest of the
 * text is clicked. clear() sets the listener to null, and FloorItemClickListener checks for that
 * before calling it.
 */
package com.garnorio.ccpay.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;

import com.garnorio.ccpay.bean.CommentReply;
import com.garnorio.ccpay.core.DateFormatUtils;
import com.garnorio.ccpay.core.DisplayUtils;
import com.garnorio.ccpay.core.ViewInflater;
import com.garnorio.ccpay.reply.ReplyUserSpan;
import com.garnorio.ccpay.textstyle.SizedColorSpan;
import com.garnorio.ccpay.reply.UserClickListener;
import com.garnorio.ccpay.widget.reply.PostContentView;
import com.garnorio.pay.sdk.community.R;

import java.util.List;

/**
 * 评论 回复
 *
 */
public class FloorAdapter extends BaseDataAdapter<CommentReply> {
    /**
     * Package-visible so FloorItemClickListener can reach it. It becomes null after clear().
     */
    UserClickListener listener;
    private float smallTextSize;
    private int linkColor;
    private float largeTextSize;
    private int pressedBgColor;
    private int mTextColor;

    public FloorAdapter(Context context, List<CommentReply> items, UserClickListener listener) {
        super(context, items);
        this.listener = listener;
        // Sizes and colours are fixed at construction and shared by every span this adapter
        // creates.
        smallTextSize = DisplayUtils.dip2px(context, 12.0f);
        linkColor = 0xff0090ff;
        largeTextSize = DisplayUtils.dip2px(context, 15.0f);
        pressedBgColor = 0x80000000;
        mTextColor = 0xff646464;
    }

    @Override
    public View createView(Context context, int position, View itemView) {
        return ViewInflater.inflate(mContext, R.layout.lion_activity_community_subject_floor_item_2);
    }

    @Override
    public void bindView(Context context, int position, View itemView) {
        CommentReply floorInfo = items.get(position);
        PostContentView body = (PostContentView) itemView.findViewById(R.id.lion_activity_community_subject_floor_item_2_content);
        SpannableStringBuilder builder = new SpannableStringBuilder();

        //回复者
        ReplyUserSpan userSpan = new ReplyUserSpan(this.listener, floorInfo.commentId, floorInfo.userId, floorInfo.userName, this.linkColor, this.largeTextSize, this.pressedBgColor);
        String userName = floorInfo.userName;
        // Without a reply target, the separator follows the replier's name. "%-3s" pads ": " to
        // three characters, which gives a colon followed by two spaces.
        if (TextUtils.isEmpty(floorInfo.toUserId))
            userName = userName + String.format("%-3s", ": ");
        SpannableString userString = new SpannableString(userName);
        userString.setSpan(userSpan, 0, userString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append(userString);
        // With a target, the text reads replier, then the reply word, then target plus separator.
        // For example, "A", the reply text and "B:  " come before the content.
        if (!TextUtils.isEmpty(floorInfo.toUserId)) {
            builder.append(mContext.getString(R.string.lion_text_community_reply_str));
            //被回复者
            ReplyUserSpan toUserSpan = new ReplyUserSpan(this.listener, floorInfo.commentId, floorInfo.toUserId, floorInfo.toUserName, this.linkColor, this.largeTextSize, this.pressedBgColor);
            SpannableString userStr = new SpannableString(floorInfo.toUserName + String.format("%-3s", ": "));
            userStr.setSpan(toUserSpan, 0, userStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append(userStr);
        }
        builder.append(floorInfo.content);

        // "%-3s" applied to " " gives three spaces, which keep the timestamp apart from the
        // content. SPAN_EXCLUSIVE_INCLUSIVE lets the style extend over any text appended at its
        // end.
        SpannableString timeText = new SpannableString(String.format("%-3s%s", " ", DateFormatUtils.formatDateTime(floorInfo.createTime)));
        timeText.setSpan(new SizedColorSpan(this.mTextColor, this.smallTextSize), 0, timeText.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        builder.append(timeText);
        body.setContent(builder);

        // Hides the divider on the last row only. For example, with 4 items, position 3 gets GONE.
        itemView.findViewById(R.id.lion_activity_community_subject_floor_item_2_line).setVisibility(position == getCount() - 1 ? View.GONE : View.VISIBLE);
        body.setOnClickListener(new FloorItemClickListener(this, floorInfo));
    }

    @Override
    public void clear() {
        super.clear();
        listener = null;
    }
}
