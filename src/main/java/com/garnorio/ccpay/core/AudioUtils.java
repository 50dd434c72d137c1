/*
 * Thin static wrappers over the system AudioManager: each call looks the service up from the given
 * Context, then reads a stream's current or maximum volume index, or sets it with the given flags.
 */
package com.garnorio.ccpay.core;

import android.content.Context;
import android.media.AudioManager;

/**
 * 音频操作
 */
public class AudioUtils {
    public static int getStreamVolume(Context context, int streamType) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        return audioManager.getStreamVolume(streamType);
    }

    public static int getStreamMaxVolume(Context context, int streamType) {
        AudioManager audioManager =
                (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        return audioManager.getStreamMaxVolume(streamType);
    }

    /**
     * index is passed to AudioManager unchanged; callers can bound it with getStreamMaxVolume for
     * the same streamType.
     */
    public static void setStreamVolume(Context context, int streamType, int index, int flags) {
        AudioManager audioManager =
                (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        audioManager.setStreamVolume(streamType, index, flags);
    }
}
