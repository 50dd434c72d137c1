package com.garnorio.ccpay.capture;

import android.os.Environment;

import java.io.File;

public class ScreenshotPaths {

    /**
     * Both directories sit under "lionMarket" on external storage and are created on first use.
     */
    public static final String getScreenshotDir() {
        File rootDir = ensureDir(Environment.getExternalStorageDirectory(),
                "lionMarket");
        File screenshotDir = ensureDir(rootDir, "screenshot");
        return screenshotDir.getAbsolutePath();

    }

    public static final String getVideoDir() {
        File rootDir = ensureDir(Environment.getExternalStorageDirectory(),
                "lionMarket");
        File videoDir = ensureDir(rootDir, "video");
        return videoDir.getAbsolutePath();
    }


    /**
     * Creates the directory and any missing parents. The File is returned whether or not mkdirs
     * succeeds.
     */
    public static final File ensureDir(File parent, String dirName) {
        File result = new File(parent, dirName);
        if (!result.exists()) {
            result.mkdirs();
        }
        return result;
    }

}
