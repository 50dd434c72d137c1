/*
 * Link for a url tag; a click hands the tag value, not the display text, to
 * ChannelInfo.openTarget.
 */
package com.garnorio.ccpay.device.link;

import android.content.Context;

import com.garnorio.ccpay.core.ChannelInfo;

public class UrlLink extends LinkAction {


    public UrlLink(String text, String value, int start, int end) {
        super(text, value, start, end);
    }

    @Override
    public void open(Context context) {

        ChannelInfo.openTarget(context, value);
    }
}
