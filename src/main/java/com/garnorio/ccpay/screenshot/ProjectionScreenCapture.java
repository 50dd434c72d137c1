/*
 * Captures the screen through Android's MediaProjection, reaching ImageReader, VirtualDisplay and
 * Image only by reflection. startCapture records the size and density, registers a
 * ProjectionReadyListener with ProjectionManager and launches RequestScreenshotActivity. Once a
 * projection arrives, the listener and its tasks set mediaProjection, call setupVirtualDisplay and
 * then captureAndSave. Width, height and dpi must be stored before setupVirtualDisplay runs, and
 * imageReader must be set before captureAndSave. Each captureAndSave call ends by releasing the
 * display, reader and projection it used.
 */
package com.garnorio.ccpay.screenshot;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.view.Surface;

import com.garnorio.ccpay.app.RequestScreenshotActivity;
import com.garnorio.ccpay.core.Logger;
import com.garnorio.ccpay.core.ReflectUtil;
import com.garnorio.ccpay.capture.recorder.ProjectionManager;
import com.garnorio.ccpay.sdk.R;

import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;

/**
 * 截屏
 */
public class ProjectionScreenCapture extends ScreenCapture {

    // 虚拟窗口的像素数据
    private Object imageReader;
    private int screenWidth;
    private int screenHeight;
    private int densityDpi;
    // 屏幕虚拟化实现
    Object mediaProjection = null;
    private Object virtualDisplay = null;

    public ProjectionScreenCapture(Context context, Handler uiHandler, String saveDir) {
        super(context, uiHandler, saveDir);
    }

    @Override
    public void startCapture(int width, int height, int densityDpi) {
        // Called from ScreenSizeTask on a background thread. The callback is registered before the
        // activity starts, so the permission result has a listener to reach.
        // FLAG_ACTIVITY_NEW_TASK lets the start work from a non-Activity context such as the
        // application context.
        Logger.d("Logger", "startScreenShot----------------------");
        this.screenHeight = height;
        this.screenWidth = width;
        this.densityDpi = densityDpi;
        ProjectionManager.lock();
        ProjectionManager.setCallback(new ProjectionReadyListener(this));
        Intent intent = new Intent(mContext, RequestScreenshotActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    /**
     * 创建虚拟显示
     */
    final boolean setupVirtualDisplay() {
        // Returns true only if every reflective step succeeds. Any exception leaves ret false,
        // including a null mediaProjection or a class missing on the running platform, and the
        // caller then shows the failure toast.
        boolean ret = false;
        try {
            Class<?> imageReaderClass = Class.forName("android.media.ImageReader");
            Method newInstanceMethod = imageReaderClass.getDeclaredMethod("newInstance", Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE);
            // maxImages of 1 keeps a single buffered frame. RGBA_8888 matches the ARGB_8888 bitmap
            // that captureAndSave copies the buffer into.
            imageReader = newInstanceMethod.invoke(imageReaderClass, screenWidth, screenHeight, PixelFormat.RGBA_8888, 1);
            Method getSurfaceMethod = imageReaderClass.getMethod("getSurface");
            // 像素数据渲染到Surface上
            Surface surface = (Surface) getSurfaceMethod.invoke(imageReader);
            // 监听virtualDisplay的回调
            Class<?> virtualDisplayCallbackClass = Class.forName("android.hardware.display.VirtualDisplay$Callback");
            // 获取创建虚拟的方法
            Method createVirtualDisplayMethod = mediaProjection.getClass().getMethod("createVirtualDisplay", String.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Surface.class, virtualDisplayCallbackClass, Handler.class);
            // 获取VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR的常量值
            String flag = ReflectUtil.getStaticField("android.hardware.display.DisplayManager", "VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR").toString();
            // The constant is read reflectively and parsed from its toString form; a parse failure
            // is caught below and reported as a setup failure.
            int virtualDisplayFlag = Integer.parseInt(flag);
            // 获取创建虚拟窗口的实例
            virtualDisplay = createVirtualDisplayMethod.invoke(mediaProjection, this.getClass().getName(), screenWidth, screenHeight, densityDpi, virtualDisplayFlag, surface, null, null);
            ret = true;
        } catch (Exception e) {
        }
        return ret;
    }

    /**
     * 保存当前截屏
     */
    final void captureAndSave() {
        // 播放截屏音效
        playShutterSound();
        // Runs from CaptureTask after the 1000 ms setup delay. The shutter sound is only posted to
        // the UI handler, so this method carries on without waiting for playback.
        Object image = null;
        Bitmap bitmap = null;
        FileOutputStream fileOutputStream = null;
        try {
            // 获取最新图片
            Method acquireLatestImageMethod = imageReader.getClass().getMethod("acquireLatestImage");
            // acquireLatestImage yields null when no frame is ready. In that case nothing is saved
            // and no toast is shown, but the finally block still releases everything.
            image = acquireLatestImageMethod.invoke(imageReader);
            if (image != null) {
                // 获取图片数据
                Method getPlanesMethod = image.getClass().getMethod("getPlanes");
                Object[] planes = (Object[]) getPlanesMethod.invoke(image);
                Class<?> planeClass = Class.forName("android.media.Image$Plane");
                // Only the first plane is read, since RGBA_8888 stores all channels interleaved in
                // one plane.
                Object plane = planes[0];
                Method getBufferMethod = planeClass.getMethod("getBuffer");
                ByteBuffer buffer = (ByteBuffer) getBufferMethod.invoke(plane);
                // padding信息
                Method getPixelStrideMethod = planeClass.getMethod("getPixelStride");
                String pixelStride = getPixelStrideMethod.invoke(plane).toString();
                Method getRowStrideMethod = planeClass.getMethod("getRowStride");
                String rowStride = getRowStrideMethod.invoke(plane).toString();
                int pixelStrideInt = Integer.parseInt(pixelStride);
                int rowStrideInt = Integer.parseInt(rowStride);
                // Rows may be wider than the image. For example, width 1080, pixelStride 4 and
                // rowStride 4352 give rowPadding 4352 - 4320 = 32 bytes.
                int rowPadding = rowStrideInt - pixelStrideInt * screenWidth;
                // 构建图片
                bitmap = Bitmap.createBitmap(screenWidth + rowPadding / pixelStrideInt, screenHeight, Bitmap.Config.ARGB_8888);
                bitmap.copyPixelsFromBuffer(buffer);
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, screenWidth, screenHeight, null, true);
                // Writes a quality-100 JPEG to the shared temp path. saveScreenshot then runs
                // before this stream is closed in finally, and reads the temp file back by path.
                fileOutputStream = new FileOutputStream(getTempFilePath());
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                saveScreenshot();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any reflective or I/O failure in the capture reports the generic screenshot failure
            // toast.
            showToast(mContext.getString(R.string.lion_toast_screenshot_fail));
        } finally {
            // Cleanup runs in every case, and each release has its own try, so one failure does
            // not skip the rest. The order is the image, then the virtual display, the reader, and
            // finally the projection.
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (bitmap != null) {
                bitmap.recycle();
            }
            if (image != null) {
                try {
                    image.getClass().getMethod("close").invoke(image);
                } catch (Exception e) {
                }
            }
            if (virtualDisplay != null) {
                try {
                    virtualDisplay.getClass().getMethod("release").invoke(virtualDisplay);
                } catch (Exception e) {
                }
            }
            if (imageReader != null) {
                try {
                    imageReader.getClass().getMethod("close").invoke(imageReader);
                } catch (Exception e) {
                }
            }
            if (mediaProjection != null) {
                try {
                    mediaProjection.getClass().getMethod("stop").invoke(mediaProjection);
                } catch (Exception e) {
                }
            }
        }
    }
}
