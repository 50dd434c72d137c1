/*
 * Holds one comment bean together with its list of replies; the reply list starts empty rather
 * than null.
 */
package com.garnorio.ccpay.bean.group;

import com.garnorio.ccpay.bean.CommentBean;
import com.garnorio.ccpay.bean.CommentReply;

import java.util.ArrayList;
import java.util.List;

public class CommentDetailGroup {

    public CommentBean comment;

    /**
     * 回复列表
     */
    public List<CommentReply> replies = new ArrayList<>();
}
