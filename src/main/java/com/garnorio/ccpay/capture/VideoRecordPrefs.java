package com.garnorio.ccpay.capture;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Every setting here shares the private "video_record_info" preferences file.
 */
public class VideoRecordPrefs {

    public static boolean isVoiceRecordEnabled(Context context) {
        SharedPreferences sharedPrefs = context.getSharedPreferences("video_record_info", Context.MODE_PRIVATE);
        // Voice recording is on until false is stored.
        return sharedPrefs.getBoolean("isVideoRecordVoice", true);
    }

    public static String getRecordClarity(Context context) {
        SharedPreferences sharedPrefs = context.getSharedPreferences("video_record_info", Context.MODE_PRIVATE);
        // Defaults to "清晰", one of the two values VideoRecorder.applyQualityPreset recognises.
        return sharedPrefs.getString("isVideoRecordClear", "清晰");
    }

    public static boolean isPhotoPermissionGranted(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("video_record_info", Context.MODE_PRIVATE);
        // Only a stored 1 counts as granted, and a missing key reads as 0.
        return prefs.getInt("isGetPhotoPermission", 0) == 1;
    }

    public static void markPhotoPermissionGranted(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("video_record_info", Context.MODE_PRIVATE);
        // commit writes synchronously, so the flag is stored before this returns.
        prefs.edit().putInt("isGetPhotoPermission", 1).commit();
    }
}
