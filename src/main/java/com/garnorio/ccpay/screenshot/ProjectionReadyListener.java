/*
 * Receives the projection permission result. On success it stores the projection on the capture
 * and schedules VirtualDisplaySetupTask on the UI handler with a 500 ms delay argument; on failure
 * it only posts a failure toast.
 */
package com.garnorio.ccpay.screenshot;

import com.garnorio.ccpay.core.HandlerUtils;
import com.garnorio.ccpay.capture.recorder.ProjectionManager;
import com.garnorio.ccpay.sdk.R;

/**
 * 截屏准备就绪
 */
class ProjectionReadyListener implements ProjectionManager.ProjectionCallback {

    final ProjectionScreenCapture capture;

    ProjectionReadyListener(ProjectionScreenCapture capture) {
        this.capture = capture;
    }

    @Override
    public void onProjectionGranted(Object mediaProjection) {
        // 延迟截屏确认
        capture.mediaProjection = mediaProjection;
        HandlerUtils.postDelayed(capture.mUiHandler, new VirtualDisplaySetupTask(this), 500);
    }

    @Override
    public void onProjectionFailed() {
        capture.showToast(capture.mContext.getString(R.string.lion_toast_screenshot_fail_root));
    }
}
