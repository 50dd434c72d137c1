/*
 * Opens the detail page of the post whose content text was clicked. It passes the post's title and
 * id along with the adapter's context.
 */
package com.garnorio.ccpay.adapter;

import android.view.View;

import com.garnorio.ccpay.bean.SubjectBean;
import com.garnorio.ccpay.device.util.CommunityNavigator;

class SubjectContentClickListener implements View.OnClickListener {
    final SubjectAdapter adapter;
    final SubjectBean subject;

    SubjectContentClickListener(SubjectAdapter adapter, SubjectBean subject) {
        this.adapter = adapter;
        this.subject = subject;
    }

    @Override
    public void onClick(View v) {
        CommunityNavigator.openSubjectDetail(adapter.mContext, subject.title, subject.subjectId);
    }
}
