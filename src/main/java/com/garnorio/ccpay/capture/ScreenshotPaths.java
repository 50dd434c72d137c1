package com.garnorio.ccpay.capture;

import android.os.Environment;

import java.io.File;

public class ScreenshotPaths {

    public static final String getScreenshotDir() {
        File mlionRoot = ensureDir(Environment.getExternalStorageDirectory(),
                "lionMarket");
        File mlionPicture = ensureDir(mlionRoot, "screenshot");
        return mlionPicture.getAbsolutePath();

    }

    public static final String getVideoDir() {
        File mlionRoot = ensureDir(Environment.getExternalStorageDirectory(),
                "lionMarket");
        File mlionvideo = ensureDir(mlionRoot, "video");
        return mlionvideo.getAbsolutePath();
    }


    public static final File ensureDir(File parent, String dirName) {
        File result = new File(parent, dirName);
        if (!result.exists()) {
            result.mkdirs();
        }
        return result;
    }

}
