package com.garnorio.ccpay.bean.group;

import com.garnorio.ccpay.bean.CommentBean;
import com.garnorio.ccpay.bean.CommentReply;

import java.util.ArrayList;
import java.util.List;

public class ChannelGroup {

    public CommentBean channel;

    /**
     * 服务区包
     */
    public List<CommentReply> servers = new ArrayList<>();
}
