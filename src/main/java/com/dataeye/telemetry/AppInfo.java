package com.dataeye.telemetry;

import android.content.Context;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * 从安装包里读渠道号（Core.channelSourceMode 不为 0 时用，覆盖 init 传入的渠道号）
 */
public class AppInfo {
    private static final String ASSETS_CHANNEL_FILE = "DC_CHANNEL";
    private static final String APK_CHANNEL_PREFIX = "META-INF/dcchannel_";

    /** channelSourceMode == 1：assets/DC_CHANNEL 文件的第一行；没有为空串 */
    public static String getChannelFromAssets(Context context) {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(context.getAssets().open(ASSETS_CHANNEL_FILE), "UTF-8"));
            String line = reader.readLine();
            return line == null ? "" : line.trim();
        } catch (Exception e) {
            DebugLog.logMessage("DCProject no channel in assets: " + e.getMessage());
            return "";
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (Exception e) {
                ;
            }
        }
    }

    /** channelSourceMode == 2：安装包里 META-INF/dcchannel_渠道号 这个文件名（改渠道不用重新签名）；没有为空串 */
    public static String getChannelFromFile(Context context) {
        ZipFile apk = null;
        try {
            apk = new ZipFile(context.getApplicationInfo().sourceDir);
            Enumeration<? extends ZipEntry> entries = apk.entries();
            while (entries.hasMoreElements()) {
                String name = entries.nextElement().getName();
                if (name.startsWith(APK_CHANNEL_PREFIX) && !TextUtils.isEmpty(name.substring(APK_CHANNEL_PREFIX.length()))) {
                    return name.substring(APK_CHANNEL_PREFIX.length());
                }
            }
        } catch (Exception e) {
            DebugLog.logMessage("DCProject no channel in apk: " + e.getMessage());
        } finally {
            try {
                if (apk != null) {
                    apk.close();
                }
            } catch (Exception e) {
                ;
            }
        }
        return "";
    }
}
