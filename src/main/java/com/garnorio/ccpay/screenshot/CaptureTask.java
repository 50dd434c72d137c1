package com.garnorio.ccpay.screenshot;

/**
 * 截屏
 */
class CaptureTask implements Runnable {

    final VirtualDisplayRetryTask parentTask;

    CaptureTask(VirtualDisplayRetryTask parentTask) {
        this.parentTask = parentTask;
    }

    @Override
    public void run() {
        parentTask.callback.capture.captureAndSave();
    }
}
