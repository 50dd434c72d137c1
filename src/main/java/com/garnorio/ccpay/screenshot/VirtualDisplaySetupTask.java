/*
 * Second step after permission: builds the virtual display and, only on success, schedules
 * CaptureTask on the UI handler with a 1000 ms delay argument; a setup failure posts the generic
 * failure toast instead.
 */
package com.garnorio.ccpay.screenshot;

import com.garnorio.ccpay.core.HandlerUtils;
import com.garnorio.ccpay.sdk.R;

/**
 * 创建虚拟显示并延迟截屏
 */
class VirtualDisplaySetupTask implements Runnable {
    final ProjectionReadyListener callback;

    VirtualDisplaySetupTask(ProjectionReadyListener callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        if (callback.capture.setupVirtualDisplay()) {
            HandlerUtils.postDelayed(callback.capture.mUiHandler, new CaptureTask(this), 1000);
        } else {
            callback.capture.showToast(callback.capture.mContext.getString(R.string.lion_toast_screenshot_fail));
        }
    }
}
