/*
 * Reports free bytes on external storage when it is mounted, and on the internal data partition
 * otherwise.
 */
package com.garnorio.ccpay.core;

import android.os.Build;
import android.os.Environment;
import android.os.StatFs;

import java.io.File;

public class StorageUtil {

    public static boolean isSdcardMounted() {

        String state = Environment.getExternalStorageState();
        return Environment.MEDIA_MOUNTED.equals(state);
    }


    public static long getAvailableBytes() {
        long availableBytes;
        if (isSdcardMounted()) {
            String path;
            // Android 4.2以下版本用这种方式获取SDCard的路径
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
                path = Environment.getExternalStorageDirectory().getAbsolutePath();
            } else {
                // From API 17 on, the fixed "/sdcard" path is queried instead of the environment
                // directory.
                path = "/sdcard";
            }
            StatFs sf = new StatFs(path);
            // 获取单个数据块的大小(Byte)
            long blockSize = sf.getBlockSize();
            // 获取可用的数据块数量
            long availCount = sf.getAvailableBlocks();
            // 可用的字节数
            availableBytes = availCount * blockSize;
        } else {
            // Unmounted external storage falls back to the internal data space.
            availableBytes = getDataAvailableBytes();
        }

        return availableBytes;
    }


    public static long getDataAvailableBytes() {
        File path = Environment.getDataDirectory();
        StatFs sf = new StatFs(path.getPath());
        // 获取单个数据块的大小(Byte)
        long blockSize = sf.getBlockSize();
        // 获取可用的数据块数量
        long availCount = sf.getAvailableBlocks();
        // 可用的字节数
        return availCount * blockSize;
    }
}
