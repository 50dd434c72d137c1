/*
 * Base of the screenshot pipeline: it owns the context, UI handler, save directory and a shutter
 * sound, and turns a raw temp image into the saved screenshot. takeScreenshot checks the SD card
 * and starts ScreenSizeTask on a new thread, which passes the display metrics to the subclass's
 * startCapture. The subclass later writes a temp JPEG at getTempFilePath and calls saveScreenshot.
 * saveScreenshot waits for that file, rotates and recompresses it into a timestamped file, and
 * announces the result.
 */
package com.garnorio.ccpay.screenshot;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.AudioManager;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.widget.Toast;

import com.garnorio.ccpay.core.HandlerUtils;
import com.garnorio.ccpay.core.Logger;
import com.garnorio.ccpay.core.NotificationHelper;
import com.garnorio.ccpay.core.StorageUtil;
import com.garnorio.ccpay.core.ToastUtil;
import com.garnorio.ccpay.capture.ImageUtil;
import com.garnorio.ccpay.capture.ScreenshotPaths;
import com.garnorio.ccpay.sdk.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 截屏
 */
public abstract class ScreenCapture {

    protected String saveDir;
    protected Context mContext;
    protected Handler mUiHandler;
    protected int soundId;

    protected SoundPool soundPool;

    public ScreenCapture(Context context, Handler uiHandler, String saveDir) {
        mContext = context;
        mUiHandler = uiHandler;
        this.saveDir = saveDir;
        // Allows up to 5 simultaneous streams on the system stream; the click sound is loaded once
        // here and reused by SoundPlayTask.
        soundPool = new SoundPool(5, AudioManager.STREAM_SYSTEM, 0);
        try {
            // A load exception is only logged, which leaves soundId at its default 0.
            soundId = soundPool.load(mContext, R.raw.lion_camera_click, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 创建截屏对象，低于 Android 5.0 时返回 null
     */
    public static ScreenCapture create(Context context, Handler uiHandler, String saveDir) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return new ProjectionScreenCapture(context, uiHandler, saveDir);
        }
        return null;
    }

    /**
     * 播放快门音效
     */
    public void playShutterSound() {
        // Posted to the UI handler, so the capture thread continues without waiting for playback.
        HandlerUtils.post(mUiHandler, new SoundPlayTask(this));
    }

    public abstract void startCapture(int width, int height, int densityDpi);

    public void takeScreenshot() {
        Logger.d("Logger", "doScreenshot----------------------");
        // Requires mounted external storage; otherwise only a long toast is shown and no capture
        // starts.
        if (StorageUtil.isSdcardMounted()) {
            // Each call starts a fresh thread, so reading the metrics and running startCapture
            // happen off the calling thread.
            new Thread(new ScreenSizeTask(this)).start();
        } else {
            ToastUtil.showLong(mContext, mContext.getString(R.string.lion_toast_sd_card_unable));
        }
    }

    void saveScreenshot() {
        // 准备文件名
        String filename = ImageUtil.getTimestampString();
        // 文件名
        final String screenshotFilePath = buildFilePath(filename);
        // 截屏图片角度
        int fileRotation = ImageUtil.getRotationDegrees(mContext);

        // 临时文件路径和文件名
        String tempFilePath = getTempFilePath();
        // 临时文件检测是否写入完成
        boolean fileEmpty = isFileEmpty(tempFilePath);
        int waitCount = 0;
        // The temp file is rechecked at 500 ms intervals. waitCount 0 to 3 pass the test, so there
        // are at most 4 sleeps, about 2 s, before it gives up.
        while (fileEmpty && waitCount++ < 4) {
            try {
                Thread.sleep(500);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            fileEmpty = isFileEmpty(tempFilePath);
        }
        // 临时文件没有写入，或图片没有保存成功
        if (fileEmpty || !rotateAndCompress(tempFilePath, screenshotFilePath, fileRotation)) {
            showToast(mContext.getString(R.string.lion_toast_screenshot_fail));
            return;
        }
        // 将图片展示到系统图册
        mContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(screenshotFilePath))));
        String title = mContext.getString(R.string.lion_toast_screenshot_success_and_save, ScreenshotPaths.getScreenshotDir());
        NotificationHelper.showImageNotification(mContext, title, mContext.getString(R.string.lion_text_click_view), title);
        ToastUtil.postToast(mUiHandler, mContext, title, Toast.LENGTH_LONG);
    }

    void showToast(String message){
        // Posts through the UI handler, so it can be called from the capture thread.
        ToastUtil.postToast(mUiHandler, mContext, message, Toast.LENGTH_LONG);
    }

    /**
     * 读取临时文件并判断大小是否为0
     */
    private boolean isFileEmpty(String tempFile) {
        File f = new File(tempFile);
        // A missing file and a zero-length file both count as empty.
        return !f.exists() || f.length() <= 0;
    }

    /**
     * 将bitmap保存到对应的文件中，返回是否保存成功
     */
    private static boolean rotateAndCompress(String tempPath, String filePath, int degrees) {
        // Returns false when the temp file cannot be decoded, when opening the output throws, or
        // when compress reports failure. The temp file is deleted only after a successful decode.
        boolean saved = false;
        Bitmap bitmap = BitmapFactory.decodeFile(tempPath);
        if (bitmap != null) {
            // 获取最新图片并删除临时文件
            new File(tempPath).delete();
            Matrix matrix = new Matrix();
            // Rotation by the given degrees applies only below Lollipop; on newer versions the
            // identity matrix copies the image unchanged.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                matrix.preRotate(degrees);
            }
            Bitmap rotateBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            FileOutputStream fileOutputStream = null;
            try {
                fileOutputStream = new FileOutputStream(filePath);
                // Re-encodes at JPEG quality 80, below the quality-100 temp file.
                saved = rotateBitmap.compress(Bitmap.CompressFormat.JPEG, 80, fileOutputStream);
            } catch (Exception ex) {
            } finally {
                if (fileOutputStream != null) {
                    try {
                        fileOutputStream.close();
                    } catch (IOException e) {
                    }
                }
            }
        }
        return saved;
    }

    /**
     * 临时截屏文件路径
     */
    protected final String getTempFilePath() {
        // One fixed name is shared by every capture, so each new capture overwrites the previous
        // temp file.
        return saveDir + "/.tmp.jpg";
    }

    /**
     * 截屏文件路径
     */
    private final String buildFilePath(String filename) {
        // The final name is the timestamp string from ImageUtil plus .jpg, in the same saveDir as
        // the temp file.
        return saveDir + "/" + filename + ".jpg";
    }

}
