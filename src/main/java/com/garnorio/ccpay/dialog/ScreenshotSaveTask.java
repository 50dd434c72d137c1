package com.garnorio.ccpay.dialog;

import android.graphics.Bitmap;

import com.garnorio.ccpay.core.LoginInfoStore;

// Background task that saves the screenshot bitmap and posts a toast with the result.
class ScreenshotSaveTask implements Runnable {
    final Bitmap screenshotBitmap;
    final ScreenshotClickListener clickListener;

    ScreenshotSaveTask(ScreenshotClickListener clickListener, Bitmap screenshotBitmap) {
        this.clickListener = clickListener;
        this.screenshotBitmap = screenshotBitmap;
    }

    @Override
    public void run() {
        StringBuffer sb = new StringBuffer();
        String text = LoginInfoStore.saveScreenshot(clickListener.context, screenshotBitmap);
        sb.append(text);
        if (clickListener.manager.accountInfoDialog != null) {
            clickListener.manager.accountInfoDialog.postDelayed(new ScreenshotToastTask(this, sb), 0);
        }
    }
}
