package com.garnorio.ccpay.bean.group;

import com.garnorio.ccpay.bean.SubjectBean;
import com.garnorio.ccpay.bean.NoticeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 分类包装类
 */
public class SubjectListGroup {

    /**
     * 帖子列表
     */
    public List<SubjectBean> subjects = new ArrayList<>();

    /**
     * 置顶公告列表
     */
    public List<NoticeBean> notices = new ArrayList<>();
}
