package com.garnorio.ccpay.bean.group;

import com.garnorio.ccpay.bean.SubjectBean;
import com.garnorio.ccpay.bean.NoticeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 分类包装类
 */
public class CatalogGroup {

    /**
     * 产品列表
     */
    public List<SubjectBean> products = new ArrayList<>();

    /**
     * 游戏列表
     */
    public List<NoticeBean> games = new ArrayList<>();
}
