package com.garnorio.ccpay.reply;

/**
 * 点击后回调到处理函数，用来处理用户点击事件
 *
 */
public interface UserClickListener {
    /**
     * 当评论区域的用户被点击
     */
    public void onUserClick(String commentId, String userId, String userName);
}
