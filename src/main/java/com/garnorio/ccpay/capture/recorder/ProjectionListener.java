package com.garnorio.ccpay.capture.recorder;

import com.garnorio.ccpay.core.HandlerUtils;
import com.garnorio.ccpay.sdk.R;

/**
 * Passes the consent result back to the recorder.
 */
class ProjectionListener implements ProjectionManager.ProjectionCallback {

    final MediaRecorderVideoRecorder recorder;

    ProjectionListener(MediaRecorderVideoRecorder recorder) {
        this.recorder = recorder;
    }

    @Override
    public void onProjectionGranted(Object projection) {
        // The projection must be stored before the delayed start task reads it in prepareRecorder.
        recorder.mMediaProjection = projection;
        // 延迟3秒后开始录制
        HandlerUtils.postDelayed(recorder.mUiHandler, new ProjectionStartTask(this), 3000L);

        // The notice appears during the 3 s wait. RecordListenerAdapter also fires
        // onPreStartRecord from it.
        if (recorder.listener != null) {
            recorder.listener.onRecordNotice(recorder.mContext.getString(R.string.lion_text_video_record_notice_2));
        }
    }

    @Override
    public void onProjectionFailed() {
        if (recorder.listener != null) {
            recorder.listener.onRecordFailed(recorder.mContext.getString(R.string.lion_toast_video_fail));
        }
    }
}
