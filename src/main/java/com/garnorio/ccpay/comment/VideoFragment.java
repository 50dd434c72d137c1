/*
 * Wraps a VideoViewEx found in the fragment's layout. Playback starts on resume and pauses on
 * pause, and path, title and full-screen calls are passed straight through to the view. Every
 * passthrough except isFullScreen and isPlaying does nothing while the view is null, that is,
 * before initContentView or after onRelease.
 */
package com.garnorio.ccpay.comment;

import android.view.View;

import com.garnorio.ccpay.ui.base.HandlerFragment;
import com.garnorio.ccpay.widget.video.VideoViewEx;
import com.garnorio.pay.sdk.community.R;

/**
 * 视频播放
 */
public class VideoFragment extends HandlerFragment {

    private VideoViewEx videoView;

    @Override
    protected int getLayoutId() {
        return R.layout.lion_layout_media_videoview;
    }

    @Override
    protected void initContentView(View v) {
        videoView = (VideoViewEx) v.findViewById(R.id.lion_layout_media_videoview);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (videoView != null) {
            videoView.start();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (videoView != null) {
            videoView.pause();
        }
    }

    /**
     * 设置视频地址
     */
    public void setVideoPath(String videoPath) {
        // If this is called before the view exists, the path is dropped, not stored for later.
        if (videoView != null) {
            videoView.setVideoPath(videoPath);
        }
    }

    /**
     * 设置视频标题
     */
    public void setVideoTitle(String videoTitle) {
        if (videoView != null) {
            videoView.setVideoTitle(videoTitle);
        }
    }

    @Override
    public boolean onBackPressed() {
        // Back is consumed only when the video view exists and handles the key itself.
        return videoView != null && videoView.onBackPressed();
    }

    /**
     * 返回当前是否全屏
     */
    public boolean isFullScreen() {
        // There is no null check here, so call this only while the view exists.
        return videoView.isFullScreen();
    }

    /**
     * 返回当前是否在播放
     */
    public boolean isPlaying() {
        return videoView.isPlaying();
    }

    /**
     * 设置全屏
     */
    public void setFullScreen(boolean isFullScreen) {
        if (videoView != null) {
            videoView.setFullScreen(isFullScreen);
        }
    }

    @Override
    protected void onRelease() {
        if (videoView != null) {
            videoView.setVideoViewExAction(null);
            videoView.removeAllViews();
            videoView = null;
        }
    }
}
