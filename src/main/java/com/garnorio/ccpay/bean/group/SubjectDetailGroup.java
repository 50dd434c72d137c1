package com.garnorio.ccpay.bean.group;

import com.garnorio.ccpay.bean.SubjectBean;
import com.garnorio.ccpay.bean.CommentBean;

import java.util.ArrayList;
import java.util.List;

public class SubjectDetailGroup {

    /**
     * 产品
     */
    public SubjectBean subject;

    /**
     * 所属的渠道
     */
    public List<CommentBean> comments = new ArrayList<>();

}
