package com.garnorio.ccpay.capture.recorder;

import android.content.Context;
import android.os.Build;
import android.os.Handler;

import com.garnorio.ccpay.capture.VideoRecordPrefs;

/**
 * Base class for screen recorders. start fills outputPath, the size and bitRate.
 */
public abstract class VideoRecorder {

    protected RecorderListener listener;
    protected Context mContext;
    protected String outputPath;
    protected int videoWidth;
    protected int videoHeight;
    protected Handler mUiHandler;
    protected int bitRate;
    protected boolean audioEnabled = true;

    public VideoRecorder(Context context, Handler uiHandler, RecorderListener listener) {
        this.mContext = context;
        this.listener = listener;
        this.mUiHandler = uiHandler;
    }

    /**
     * 视频录制接口
     *
     * @param width  视频宽度
     * @param height 视频高度
     * @param density 密度
     * @param path 视频文件路径
     */
    public abstract void start(int width, int height, int density, String path);

    /**
     * 停止录制
     */
    public abstract void stopRecord();

    /**
     * 根据不同的android版本
     * 创建不同的视频录制对象
     *
     * @return 录制对象，版本过低时为null
     */
    public static VideoRecorder create(Context mContext, Handler uiHandler, RecorderListener listener) {
        // API 22 and up gets Api22VideoRecorder and API 21 gets the MediaRecorder version.
        // Anything lower returns null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            return new Api22VideoRecorder(mContext, uiHandler, listener);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return new MediaRecorderVideoRecorder(mContext, uiHandler, listener);
        } else {
            return null;
        }
    }

    /**
     * Unknown clarity values keep 2,560,000 bps and the full size. Voice is read fresh on every
     * call.
     */
    public void applyQualityPreset() {
        String clear = VideoRecordPrefs.getRecordClarity(mContext);

        bitRate = 2560000;// 默认码率
        if (clear.equals("清晰")) {
            bitRate = 2048000;
            // A square frame counts as landscape. Each side is clamped on its own, so the aspect
            // ratio can change: 1080x2340 becomes 540x960.
            if (videoHeight > videoWidth) {
                // 竖屏
                if (videoHeight > 960) {
                    videoHeight = 960;
                }
                if (videoWidth > 540) {
                    videoWidth = 540;
                }
            } else {
                // 横屏
                if (videoHeight > 540) {
                    videoHeight = 540;
                }
                if (videoWidth > 960) {
                    videoWidth = 960;
                }
            }
        } else if (clear.equals("普通")) {
            // 1,024,000 bps, capped at 480x320 landscape or 320x480 portrait.
            bitRate = 1024000;
            if (videoHeight > videoWidth) {
                // 竖屏
                if (videoHeight > 480) {
                    videoHeight = 480;
                }
                if (videoWidth > 320) {
                    videoWidth = 320;
                }
            } else {
                // 横屏
                if (videoHeight > 320) {
                    videoHeight = 320;
                }
                if (videoWidth > 480) {
                    videoWidth = 480;
                }
            }
        }

        audioEnabled = VideoRecordPrefs.isVoiceRecordEnabled(mContext);
    }

    public static interface RecorderListener {

        void onStarted();

        void onRecordFailed(String errmsg);

        void onStopped(boolean success);

        void onRecordNotice(String text);
    }
}
