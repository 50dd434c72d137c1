package com.garnorio.ccpay.reply;

import com.garnorio.ccpay.bean.ChannelInfo;
import com.garnorio.ccpay.bean.CommentReply;

/**
 * 回复回调
 *
 */
public interface ReplyActionListener {
    void onReply(ChannelInfo channelInfo, CommentReply commentReply);
}
