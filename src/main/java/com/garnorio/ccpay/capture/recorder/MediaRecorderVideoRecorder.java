package com.garnorio.ccpay.capture.recorder;

import android.content.Context;
import android.content.Intent;
import android.media.MediaRecorder;
import android.os.Handler;
import android.view.Surface;

import com.garnorio.ccpay.app.RequestSRCPerActivity;
import com.garnorio.ccpay.core.ReflectUtil;

import java.lang.reflect.Method;

/**
 * Records the screen through MediaRecorder and a MediaProjection virtual display, with every call
 * made by reflection. start asks for consent, ProjectionListener receives the projection, and
 * ProjectionStartTask then prepares and starts.
 */
public class MediaRecorderVideoRecorder extends VideoRecorder {

    private Object mRecorder;
    /**
     * Package-private so ProjectionListener can hand in the granted projection; it is null until
     * consent arrives.
     */
    Object mMediaProjection = null;
    private Object mVirtualDisplay = null;

    private int densityDpi;

    public MediaRecorderVideoRecorder(Context context, Handler uiHandler, RecorderListener listener) {
        super(context, uiHandler, listener);
    }

    @Override
    public void start(int width, int height, int density, String path) {

        this.videoHeight = height;
        this.videoWidth = width;
        this.outputPath = path;
        this.densityDpi = density;
        // Must run after width and height are stored, because the preset clamps them in place. It
        // also sets bitRate and audioEnabled, which prepareRecorder reads.
        applyQualityPreset();
        mRecorder = new MediaRecorder();

        // The callback slot is static, so the most recent start replaces any earlier listener.
        ProjectionManager.lock();
        ProjectionManager.setCallback(new ProjectionListener(this));

        // 拉起录屏授权界面，结果经ProjectionListener回调
        Log("startActivity RequestSCR");
        Intent intent = new Intent(mContext, RequestSRCPerActivity.class);
        // NEW_TASK is needed because mContext need not be an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    @Override
    public void stopRecord() {
        // True only if MediaRecorder.stop succeeded and the file was finalised.
        boolean stopped = release();
        if (listener != null) {
            listener.onStopped(stopped);
        }
    }

    /**
     * Runs on the UI handler after consent. Setup follows the order MediaRecorder requires:
     * sources, output format, encoders, size, file, bit rate, then prepare. Any failure releases
     * everything and returns false.
     */
    boolean prepareRecorder() {

        if (mRecorder == null) {
            Log("mRecorder is null");
        }

        try {

            Method mResetMethod = mRecorder.getClass().getMethod("reset");
            mResetMethod.invoke(mRecorder);

            // Sources must be set before setOutputFormat. The audio encoder below is skipped under
            // the same flag, so the two stay paired.
            if (audioEnabled) {
                Method setAudioSourceMethod = mRecorder.getClass().getMethod("setAudioSource", int.class);
                setAudioSourceMethod.invoke(mRecorder, MediaRecorder.AudioSource.MIC);
            }

            // The SURFACE source lets the virtual display feed frames into the recorder's input
            // surface.
            String videoSourceVal = ReflectUtil.getStaticField("android.media.MediaRecorder$VideoSource",
                    "SURFACE").toString();
            int videoSource = Integer.parseInt(videoSourceVal);

            Method setVideoSource = mRecorder.getClass().getMethod("setVideoSource", int.class);
            setVideoSource.invoke(mRecorder, videoSource);

            Method setOutputFormatMethod = mRecorder.getClass().getMethod("setOutputFormat", int.class);
            setOutputFormatMethod.invoke(mRecorder, MediaRecorder.OutputFormat.MPEG_4);

            Method setVideoFrameRateMethod = mRecorder.getClass().getMethod("setVideoFrameRate", int.class);
            // Fixed at 12 frames per second, whatever the quality preset.
            setVideoFrameRateMethod.invoke(mRecorder, 12);

            if (audioEnabled) {
                Method setAudioEncoderMethod = mRecorder.getClass().getMethod("setAudioEncoder", int.class);
                setAudioEncoderMethod.invoke(mRecorder, MediaRecorder.AudioEncoder.DEFAULT);
            }


            Method setVideoEncoderMethod = mRecorder.getClass().getMethod("setVideoEncoder", int.class);
            setVideoEncoderMethod.invoke(mRecorder, MediaRecorder.VideoEncoder.H264);

            Method setVideoSizeMethod = mRecorder.getClass().getMethod("setVideoSize", int.class, int.class);
            setVideoSizeMethod.invoke(mRecorder, this.videoWidth, this.videoHeight);

            Method setOutputFileMethod = mRecorder.getClass().getMethod("setOutputFile", String.class);
            setOutputFileMethod.invoke(mRecorder, outputPath);
            
            Method setVideoEncodingBitRateMethod = mRecorder.getClass().getMethod("setVideoEncodingBitRate", int.class);
            setVideoEncodingBitRateMethod.invoke(mRecorder, bitRate);

            Method prepareMethod = mRecorder.getClass().getMethod("prepare");
            prepareMethod.invoke(mRecorder);

            // getSurface is valid only after prepare, and only with a SURFACE video source.
            Method getSurfaceMethod = mRecorder.getClass().getMethod("getSurface");
            Surface surface = (Surface) getSurfaceMethod.invoke(mRecorder);

            Class<?> callbackClass = Class.forName("android.hardware.display.VirtualDisplay$Callback");

            Method createVirtualDisplayMethod = mMediaProjection.getClass().getMethod("createVirtualDisplay",
                    new Class[]{String.class, int.class, int.class, int.class, int.class, Surface.class,
                            callbackClass, Handler.class});
            String autoMirrorFlagVal = ReflectUtil.
                    getStaticField("android.hardware.display.DisplayManager", "VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR")
                    .toString();

            int flag = Integer.parseInt(autoMirrorFlagVal);
            // The virtual display uses the clamped video size and the caller's density. No display
            // callback or handler is passed.
            mVirtualDisplay = createVirtualDisplayMethod.invoke(mMediaProjection,
                    MediaRecorderVideoRecorder.class.getName(),
                    this.videoWidth, this.videoHeight, densityDpi, flag, surface, null, null);

            return true;
        } catch (Exception e) {
            e.printStackTrace();
            Log(e.getMessage());
            // Tears down any partial setup, including the projection, so a retry needs fresh
            // consent.
            release();
        }
        return false;
    }

    public void Log(Object o) {
    }

    /**
     * A failed start releases the recorder and projection.
     */
    public boolean startRecording() {
        try {
            Method startM = mRecorder.getClass().getMethod("start");
            startM.invoke(mRecorder);
            return true;
        } catch (Exception e) {
            release();
        }
        return false;
    }

    /**
     * 释放录制资源，返回录制是否正常停止（视频已保存）
     */
    private boolean release() {
        boolean stopped = false;
        try {
            // release virtual display
            if (mVirtualDisplay != null) {
                Method releaseMethod = mVirtualDisplay.getClass().getMethod("release");
                releaseMethod.invoke(mVirtualDisplay);
                mVirtualDisplay = null;
            }

            if (mRecorder != null) {
                // 未开始录制或还没有数据时stop会抛出异常，录制器仍要释放
                try {
                    Method stopRecorderMethod = mRecorder.getClass().getMethod("stop");
                    stopRecorderMethod.invoke(mRecorder);
                    stopped = true;
                } catch (Exception e) {
                }

                Method releaseRecorderMethod = mRecorder.getClass().getMethod("release");
                releaseRecorderMethod.invoke(mRecorder);
                mRecorder = null;
            }

            if (mMediaProjection != null) {
                Method stopProjectionMethod = mMediaProjection.getClass().getMethod("stop");
                stopProjectionMethod.invoke(mMediaProjection);
                mMediaProjection = null;
            }
        } catch (Exception e) {
            mMediaProjection = null;
            mRecorder = null;
            mVirtualDisplay = null;
        }
        return stopped;
    }
}
