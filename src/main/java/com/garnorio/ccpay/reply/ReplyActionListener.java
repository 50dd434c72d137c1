/*
 * Callback that receives a CommentBean and a CommentReply when a reply action occurs.
 */
package com.garnorio.ccpay.reply;

import com.garnorio.ccpay.bean.CommentBean;
import com.garnorio.ccpay.bean.CommentReply;

/**
 * 回复回调
 *
 */
public interface ReplyActionListener {
    void onReply(CommentBean comment, CommentReply commentReply);
}
