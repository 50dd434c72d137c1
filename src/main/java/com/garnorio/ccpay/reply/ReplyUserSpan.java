/*
 * Clickable span for a user name that draws in its own color and size and adds a background while
 * pressed. On click it reports the comment id, user id and name to a listener.
 * ClickSpanMovementMethod sets the pressed flag and calls onClick.
 */
package com.garnorio.ccpay.reply;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * 用户名点击事件
 *
 */
public class ReplyUserSpan extends ClickableSpan {

    private int mTextColor;
    private boolean pressed;
    private UserClickListener listener;
    private int bgColor; //按压时背景色
    private String commentId; // 评论id
    private String mUserId; // 用户id
    private String userName; // 用户昵称
    private float textSize;

    public ReplyUserSpan(UserClickListener listener, String commentId, String userId, String userName, int mTextColor, float textSize, int bgColor) {
        this.listener = listener;
        this.commentId = commentId;
        this.mUserId = userId;
        this.userName = userName;
        this.mTextColor = mTextColor;
        this.textSize = textSize;
        this.bgColor = bgColor;
    }

    /**
     * This constructor leaves listener null and bgColor at 0 (transparent), so a click only
     * redraws and the pressed state shows no visible background.
     */
    public ReplyUserSpan(String commentId, String userId, String userName, int mTextColor, float textSize) {
        this.commentId = commentId;
        this.mUserId = userId;
        this.userName = userName;
        this.mTextColor = mTextColor;
        this.textSize = textSize;
    }

    @Override
    public void onClick(View widget) {
        //此处将事件回调给Listener处理
        widget.invalidate();
        // Without a listener, a click does nothing beyond the redraw.
        if (listener != null) {
            listener.onUserClick(commentId, mUserId, userName);
        }
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        if (pressed) {
            textPaint.bgColor = bgColor;
        }
        textPaint.setColor(mTextColor);
        // textSize is applied to the paint in pixels.
        textPaint.setTextSize(textSize);
    }

    public void setPressed(boolean isSelected) {
        this.pressed = isSelected;
    }

    public String getUserId() {
        return mUserId;
    }

    public String getUserName() {
        return userName;
    }

    public String getCommentId() {
        return commentId;
    }

    public void setUserId(String userId) {
        this.mUserId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

}
