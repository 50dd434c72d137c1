package com.garnorio.ccpay.bean.group;

import com.garnorio.ccpay.bean.SubjectBean;
import com.garnorio.ccpay.bean.CommentBean;

import java.util.ArrayList;
import java.util.List;

public class ProductGroup {

    /**
     * 产品
     */
    public SubjectBean product;

    /**
     * 所属的渠道
     */
    public List<CommentBean> channels = new ArrayList<>();

}
