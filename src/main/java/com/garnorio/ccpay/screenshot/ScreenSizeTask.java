/*
 * Reads the display width, height and density from the capture's context and hands them to
 * startCapture; with a null context it does nothing.
 */
package com.garnorio.ccpay.screenshot;

import android.util.DisplayMetrics;

/**
 * 启动一个截屏的线程
 */
class ScreenSizeTask implements Runnable {

    final ScreenCapture capture;

    ScreenSizeTask(ScreenCapture capture) {
        this.capture = capture;
    }

    @Override
    public void run() {
        if (capture.mContext != null) {
            DisplayMetrics metrics = capture.mContext.getResources().getDisplayMetrics();
            capture.startCapture(metrics.widthPixels, metrics.heightPixels, metrics.densityDpi);
        }
    }
}
