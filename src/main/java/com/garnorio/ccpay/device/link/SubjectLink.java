/*
 * Link for a subject_id tag; a click passes the display text and the tag value to
 * CommunityNavigator.openSubjectDetail.
 */
package com.garnorio.ccpay.device.link;

import android.content.Context;

import com.garnorio.ccpay.device.util.CommunityNavigator;

public class SubjectLink extends LinkAction {

    public SubjectLink(String text, String value, int start, int end) {
        super(text, value, start, end);
    }

    @Override
    public void open(Context context) {
        CommunityNavigator.openSubjectDetail(context,text,value);
    }
}
