package com.garnorio.ccpay.capture.recorder;

import com.garnorio.ccpay.sdk.R;

class ProjectionStartTask implements Runnable {

    final ProjectionListener listener;

    ProjectionStartTask(ProjectionListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        // && short-circuits, so startRecording runs only after a successful prepare. On either
        // failure resources are already released before onRecordFailed.
        if (listener.recorder.prepareRecorder() && listener.recorder.startRecording()) {
            if (listener.recorder.listener != null) {
                listener.recorder.listener.onStarted();
            }
        } else if (listener.recorder.listener != null) {
            listener.recorder.listener.onRecordFailed(
                    listener.recorder.mContext.getString(R.string.lion_text_video_record_notice_1));
        }
    }
}
