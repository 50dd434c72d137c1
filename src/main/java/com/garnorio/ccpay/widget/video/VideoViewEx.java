package com.garnorio.ccpay.widget.video;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.garnorio.pay.sdk.community.R;

/**
 * CN: 帖子里的视频播放器：标题、播放/暂停、全屏切换（横屏），全屏时返回键退出全屏
 */
public class VideoViewEx extends FrameLayout implements View.OnClickListener, MediaPlayer.OnCompletionListener {

    private VideoView videoView;
    private TextView titleView;
    private TextView backView;
    private TextView playView;
    private TextView screenView;
    private boolean fullScreen;
    /** 非全屏时的高度 */
    private int normalHeight;
    private VideoViewExAction videoViewExAction;

    public VideoViewEx(Context context) {
        super(context);
        init(context);
    }

    public VideoViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        videoView = new VideoView(context);
        videoView.setOnCompletionListener(this);
        addView(videoView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        LayoutInflater.from(context).inflate(R.layout.lion_layout_media_controller, this, true);
        titleView = (TextView) findViewById(R.id.lion_layout_media_controller_title);
        backView = (TextView) findViewById(R.id.lion_layout_media_controller_back);
        playView = (TextView) findViewById(R.id.lion_layout_media_controller_bottom_pause);
        screenView = (TextView) findViewById(R.id.lion_layout_media_controller_tolandscape);
        backView.setOnClickListener(this);
        playView.setOnClickListener(this);
        screenView.setOnClickListener(this);
    }

    public void setVideoPath(String videoPath) {
        videoView.setVideoPath(videoPath);
    }

    public void setVideoTitle(String videoTitle) {
        titleView.setText(videoTitle);
    }

    public void start() {
        videoView.start();
        // 还没准备好时 isPlaying 仍为 false，准备好后就会播放
        playView.setText(R.string.lion_text_video_pause);
    }

    public void pause() {
        videoView.pause();
        updatePlayView();
    }

    public boolean isPlaying() {
        return videoView.isPlaying();
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    /**
     * CN: 切换全屏：全屏时横屏并占满父布局，退出时恢复竖屏和原高度
     */
    public void setFullScreen(boolean isFullScreen) {
        if (fullScreen == isFullScreen) {
            return;
        }
        fullScreen = isFullScreen;
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params != null) {
            if (fullScreen) {
                normalHeight = params.height;
                params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            } else {
                params.height = normalHeight;
            }
            setLayoutParams(params);
        }
        if (getContext() instanceof Activity) {
            ((Activity) getContext()).setRequestedOrientation(fullScreen
                    ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        backView.setVisibility(fullScreen ? View.VISIBLE : View.GONE);
        screenView.setText(fullScreen ? R.string.lion_text_video_exit_full_screen : R.string.lion_text_video_full_screen);
        if (videoViewExAction != null) {
            videoViewExAction.onFullScreenChanged(fullScreen);
        }
    }

    /**
     * CN: 返回键：全屏时退出全屏并消费事件
     */
    public boolean onBackPressed() {
        if (fullScreen) {
            setFullScreen(false);
            return true;
        }
        return false;
    }

    public void setVideoViewExAction(VideoViewExAction videoViewExAction) {
        this.videoViewExAction = videoViewExAction;
    }

    @Override
    public void onClick(View v) {
        if (v == playView) {
            if (videoView.isPlaying()) {
                pause();
            } else {
                start();
            }
        } else if (v == screenView) {
            setFullScreen(!fullScreen);
        } else if (v == backView) {
            onBackPressed();
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        updatePlayView();
    }

    private void updatePlayView() {
        playView.setText(videoView.isPlaying() ? R.string.lion_text_video_pause : R.string.lion_text_video_play);
    }

    /**
     * CN: 全屏状态改变时通知宿主（如隐藏其他布局）
     */
    public interface VideoViewExAction {
        void onFullScreenChanged(boolean fullScreen);
    }
}
