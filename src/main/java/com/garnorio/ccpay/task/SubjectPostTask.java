/*
 * Uploads a new subject's images as a batch, then posts the subject with their ids in one
 * comma-joined list; the batch result type is String.
 */
package com.garnorio.ccpay.task;

import com.garnorio.ccpay.core.StringUtil;
import com.garnorio.ccpay.sdk.SDK;

import java.util.List;

public class SubjectPostTask extends BatchTask<String> {
    private String sectionId;
    private String title;
    private String content;

    public SubjectPostTask(String sectionId, String title, String content,
                           List<String> paths,
                           TaskCallback callback) {
        super(paths, callback);
        this.sectionId = sectionId;
        this.title = title;
        this.content = content;
    }

    @Override
    public void submit() {
        List<String> mediaIds = collectIds();
        String mediaList = StringUtil.join(mediaIds, ',', true);
        // Runs either straight from BatchRunner when there are no paths, or after the last upload
        // succeeds; SubjectPostCallback receives the reply.
        new PostSubjectRequest(SDK.getInstance().getApplication(),
                sectionId, title, content, mediaList,
                new SubjectPostCallback(this)).send();
    }
}
