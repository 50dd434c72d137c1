package com.garnorio.ccpay.device.link;

import android.content.Context;

import com.garnorio.ccpay.device.util.CommunityNavigator;

public class SubjectLink extends LinkAction {

    public SubjectLink(String t, String v, int s, int e) {
        super(t, v, s, e);
    }

    @Override
    public void open(Context context) {
        CommunityNavigator.openSubjectDetail(context,text,value);
    }
}
