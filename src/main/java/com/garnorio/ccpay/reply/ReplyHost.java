/*
 * Reply listener that also says whether replying is allowed and exposes a ReplyUserSpan.
 */
package com.garnorio.ccpay.reply;

/**
 * 提供判断条件
 *
 */
public interface ReplyHost extends ReplyActionListener {
    boolean canReply();

    ReplyUserSpan getReplyUserSpan();
}
