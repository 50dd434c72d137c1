package com.garnorio.ccpay.capture.recorder;

import android.widget.Toast;

import com.garnorio.ccpay.core.ToastUtil;

/**
 * Turns recorder events into RecordManager state, toasts and callbacks by writing manager fields
 * directly.
 */
class RecordListenerAdapter implements VideoRecorder.RecorderListener {

    final RecordManager manager;

    RecordListenerAdapter(RecordManager manager) {
        this.manager = manager;
    }

    @Override
    public void onStarted() {
        manager.recording = true;
        manager.period = 0L;
        // Skipped on low storage, where startRecord has already queued a storage warning.
        if (!manager.lowStorage) {
            ToastUtil.postToast(manager.mUiHandler, manager.mContext, "开始录制视频", Toast.LENGTH_LONG);
        }
        manager.startRecordResult(true);
    }

    @Override
    public void onRecordFailed(String reason) {
        manager.recording = false;
        manager.period = 0L;
        // The reason argument is ignored; every failure shows the same message.
        ToastUtil.postToast(manager.mUiHandler, manager.mContext, "视频录制失败，请确认是否授予权限!", Toast.LENGTH_LONG);
        manager.startRecordResult(false);
    }

    @Override
    public void onStopped(boolean success) {
        manager.stopRecordResult(success);
    }

    /**
     * Fires after consent but before recording actually starts.
     */
    @Override
    public void onRecordNotice(String notice) {
        if (notice != null) {
            ToastUtil.postToast(manager.mUiHandler, manager.mContext, notice, Toast.LENGTH_SHORT);
        }
        if (manager.callback != null) {
            manager.callback.onPreStartRecord();
        }
    }
}
