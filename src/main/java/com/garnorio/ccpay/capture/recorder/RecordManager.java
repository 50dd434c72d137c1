package com.garnorio.ccpay.capture.recorder;

import android.content.Context;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.widget.Toast;

import com.garnorio.ccpay.core.NotificationHelper;
import com.garnorio.ccpay.core.StorageUtil;
import com.garnorio.ccpay.core.ToastUtil;
import com.garnorio.ccpay.capture.ImageUtil;
import com.garnorio.ccpay.capture.ScreenshotPaths;
import com.garnorio.ccpay.sdk.R;

import java.io.File;

/**
 * Owns one VideoRecorder and the recording state that RecordListenerAdapter updates.
 */
public class RecordManager {
    Context mContext;
    Handler mUiHandler;
    boolean recording;
    private String outputDir;
    private VideoRecorder recorder;
    private boolean recorderCreated;
    long period;
    RecordCallback callback;
    boolean lowStorage;

    public RecordManager(Context context, Handler uiHandler, String outputDir) {
        mContext = context;
        mUiHandler = uiHandler;
        this.outputDir = outputDir;
        recording = false;
        period = 0L;
        ensureRecorder();
    }

    /**
     * Creates the recorder at most once while it stays non-null. create returns null below API 21,
     * so stopRecord checks for null.
     */
    public void ensureRecorder() {
        if (recorderCreated && recorder != null) {
            return;
        }
        recorderCreated = true;
        recorder = VideoRecorder.create(mContext, mUiHandler, new RecordListenerAdapter(this));
    }

    public boolean isRecording() {
        return recording;
    }

    /**
     * Works in whole megabytes. Under 100 it aborts with a toast, 100 to 499 records with a
     * warning, and 500 or more records normally.
     */
    public void startRecord() {
        long availMegabytes = StorageUtil.getAvailableBytes() / (1024L * 1024L);
        if (availMegabytes < 100L) {
            ToastUtil.showLong(mContext, mContext.getString(R.string.lion_toast_floating_record_notice_slow));
            return;
        }
        if (availMegabytes < 500L) {
            lowStorage = true;
            // With 450 MB free the notice receives "450" and "15" (450 / 30).
            String notice = mContext.getString(
                    R.string.lion_toast_floating_record_notice,
                    String.valueOf(availMegabytes),
                    String.valueOf(availMegabytes / 30L)
            );
            ToastUtil.postToastDelayed(mUiHandler, mContext, notice, Toast.LENGTH_LONG, 1000L);
        } else {
            lowStorage = false;
        }

        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        // The name has one-second resolution, so two starts in the same second target the same
        // file.
        String timestamp = ImageUtil.getTimestampString();
        File outDir = new File(outputDir);
        if (!outDir.exists()) {
            outDir.mkdirs();
        }
        File videoFile = new File(outDir, timestamp + ".mp4");
        String filePath = videoFile.getAbsolutePath();
        // Passes the full display size; applyQualityPreset may clamp it.
        recorder.start(dm.widthPixels, dm.heightPixels, dm.densityDpi, filePath);
    }

    public void stopRecord() {
        if (recorder != null) {
            recorder.stopRecord();
        }
    }

    /**
     * Ticks are driven by the caller. period is reset to 0 on start, on failure and on stop.
     */
    public void addPeriod() {
        period++;
    }

    public long getPeriod() {
        return period;
    }

    public void startRecordResult(boolean success) {
        if (callback != null) {
            callback.startRecordResult(success);
        }
    }

    /**
     * Runs for both outcomes and resets the state before notifying.
     */
    public void stopRecordResult(boolean success) {
        recording = false;
        period = 0L;
        String message;
        if (success) {
            message = "游戏视频保存在：" + ScreenshotPaths.getVideoDir() + "，点击通知栏打开";
        } else {
            message = "视频录制失败，请确认是否授予权限!";
        }
        NotificationHelper.showVideoNotification(mContext, message,
                mContext.getString(R.string.lion_text_click_view), message);
        ToastUtil.postToast(mUiHandler, mContext, message, Toast.LENGTH_LONG);
        if (callback != null) {
            callback.stopRecordResult(success);
        }
    }

    public void setCallback(RecordCallback callback) {
        this.callback = callback;
    }

    public interface RecordCallback {

        void onPreStartRecord();

        void startRecordResult(boolean success);

        void stopRecordResult(boolean success);
    }
}
