package com.garnorio.ccpay.dialog;

import com.garnorio.ccpay.core.ToastUtil;

// UI task that shows the save result toast and dismisses related dialogs.
class ScreenshotToastTask implements Runnable {
    final ScreenshotSaveTask saveTask;
    final StringBuffer resultText;

    ScreenshotToastTask(ScreenshotSaveTask saveTask, StringBuffer resultText) {
        this.saveTask = saveTask;
        this.resultText = resultText;
    }

    @Override
    public void run() {
        ToastUtil.showLong(saveTask.clickListener.context, resultText.toString());
        saveTask.clickListener.manager.dismissLoadingDialog();
        saveTask.clickListener.manager.dismissAccountInfo();
    }
}
