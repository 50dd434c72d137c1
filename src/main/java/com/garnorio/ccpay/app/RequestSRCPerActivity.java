package com.garnorio.ccpay.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.projection.MediaProjectionManager;
import android.os.Bundle;

import com.garnorio.ccpay.capture.recorder.ProjectionManager;
import com.garnorio.ccpay.core.ToastUtil;
import com.garnorio.ccpay.sdk.R;

/**
 * CN: 录屏授权（透明页面）：由 MediaRecorderVideoRecorder 打开，请求系统的屏幕录制授权，
 * 结果交给 ProjectionManager，由它回调等待中的录屏
 */
public class RequestSRCPerActivity extends Activity {

    private static final int REQUEST_SCREEN_RECORD = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // CN: 没有等待授权的录屏时不再请求
        if (!ProjectionManager.tryUnlock()) {
            finish();
            return;
        }
        MediaProjectionManager manager = (MediaProjectionManager) getSystemService(Context.MEDIA_PROJECTION_SERVICE);
        startActivityForResult(manager.createScreenCaptureIntent(), REQUEST_SCREEN_RECORD);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SCREEN_RECORD) {
            if (ProjectionManager.requestProjection(this, resultCode, data)) {
                ToastUtil.showShort(this, getString(R.string.lion_toast_get_video_recorder_permission_success));
            }
        }
        finish();
    }
}
