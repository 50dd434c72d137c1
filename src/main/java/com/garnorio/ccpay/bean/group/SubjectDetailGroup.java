/*
 * Pairs one subject bean with the list of its comment beans; the comment list starts empty rather
 * than null.
 */
package com.garnorio.ccpay.bean.group;

import com.garnorio.ccpay.bean.SubjectBean;
import com.garnorio.ccpay.bean.CommentBean;

import java.util.ArrayList;
import java.util.List;

public class SubjectDetailGroup {

    /**
     * 帖子
     */
    public SubjectBean subject;

    /**
     * 评论列表
     */
    public List<CommentBean> comments = new ArrayList<>();

}
