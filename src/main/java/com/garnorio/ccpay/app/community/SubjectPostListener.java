package com.garnorio.ccpay.app.community;

import android.os.Handler;
import android.os.Looper;

import com.garnorio.ccpay.task.TaskCallback;

/**
 * CN: 发帖任务的进度和结果；回调来自发帖任务的线程，转到主线程交给发帖界面
 */
class SubjectPostListener implements TaskCallback<String> {
    final CommunityPostNormalActivity activity;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    SubjectPostListener(CommunityPostNormalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                activity.showPostDialog();
            }
        });
    }

    @Override
    public void onProgress(final int complete, final int all) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (all > 0) {
                    activity.setPostProgress(complete * 100 / all);
                }
            }
        });
    }

    @Override
    public void onFinish() {
        // CN: 图片都已上传，接着提交帖子
    }

    @Override
    public void onSuccess(String data) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                activity.onPostFinished(true);
            }
        });
    }

    @Override
    public void onError(String path) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                activity.onPostFinished(false);
            }
        });
    }
}
