/*
 * Plays the preloaded shutter sound once at full volume and normal rate, logging any playback
 * exception rather than passing it on.
 */
package com.garnorio.ccpay.screenshot;

/**
 * 音频播放
 */
class SoundPlayTask implements Runnable {

    final ScreenCapture capture;

    SoundPlayTask(ScreenCapture capture) {
        this.capture = capture;
    }

    @Override
    public void run() {
        try {
            capture.soundPool.play(capture.soundId, 1f, 1f, 0, 0, 1f);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
