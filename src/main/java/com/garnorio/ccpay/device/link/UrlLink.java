package com.garnorio.ccpay.device.link;

import android.content.Context;

import com.garnorio.ccpay.core.ChannelInfo;

public class UrlLink extends LinkAction {


    public UrlLink(String t, String v, int s, int e) {
        super(t, v, s, e);
    }

    @Override
    public void open(Context context) {

        ChannelInfo.openTarget(context, value);
    }
}
