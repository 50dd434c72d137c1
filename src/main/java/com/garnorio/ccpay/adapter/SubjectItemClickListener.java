package com.garnorio.ccpay.adapter;

import android.view.View;

import com.garnorio.ccpay.bean.AuthorInfo;
import com.garnorio.ccpay.device.util.CommunityNavigator;

class SubjectItemClickListener implements View.OnClickListener {
    final SubjectAdapter adapter;
    final AuthorInfo subject;

    SubjectItemClickListener(SubjectAdapter adapter, AuthorInfo subject) {
        this.adapter = adapter;
        this.subject = subject;
    }

    @Override
    public void onClick(View v) {
        CommunityNavigator.openSubjectDetail(adapter.mContext, subject.title, subject.subjectId);
    }
}
