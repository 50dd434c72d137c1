package com.garnorio.ccpay.app;

import com.garnorio.ccpay.sdk.R;

/**
 * CN: 录屏授权（透明页面）：由 MediaRecorderVideoRecorder 打开，与截屏授权相同，
 * 结果交给 ProjectionManager，由它回调等待中的录屏
 */
public class RequestSRCPerActivity extends RequestScreenshotActivity {

    @Override
    protected int getGrantedMessageId() {
        return R.string.lion_toast_get_video_recorder_permission_success;
    }
}
