/*
 * Final step of a projection capture: runs the owning capture's captureAndSave, reached through
 * the setup task's listener.
 */
package com.garnorio.ccpay.screenshot;

/**
 * 截屏
 */
class CaptureTask implements Runnable {

    final VirtualDisplaySetupTask parentTask;

    CaptureTask(VirtualDisplaySetupTask parentTask) {
        this.parentTask = parentTask;
    }

    @Override
    public void run() {
        parentTask.callback.capture.captureAndSave();
    }
}
