package com.garnorio.ccpay.bean.group;

import com.garnorio.ccpay.bean.ChannelInfo;
import com.garnorio.ccpay.bean.CommentReply;

import java.util.ArrayList;
import java.util.List;

public class ChannelGroup {

    public ChannelInfo channel;

    /**
     * 服务区包
     */
    public List<CommentReply> servers = new ArrayList<>();
}
