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
 * CN: 截屏授权（透明页面）：由 ProjectionScreenCapture 打开，请求系统的屏幕录制授权，
 * 结果交给 ProjectionManager，由它回调等待中的截屏
 */
public class RequestScreenshotActivity extends Activity {

    private static final int REQUEST_SCREEN_CAPTURE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // CN: 没有等待授权的截屏时不再请求
        if (!ProjectionManager.tryUnlock()) {
            finish();
            return;
        }
        MediaProjectionManager manager = (MediaProjectionManager) getSystemService(Context.MEDIA_PROJECTION_SERVICE);
        startActivityForResult(manager.createScreenCaptureIntent(), REQUEST_SCREEN_CAPTURE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SCREEN_CAPTURE) {
            if (ProjectionManager.requestProjection(this, resultCode, data)) {
                ToastUtil.showShort(this, getString(getGrantedMessageId()));
            }
        }
        finish();
    }

    /** 授权成功的提示 */
    protected int getGrantedMessageId() {
        return R.string.lion_toast_get_screenshot_permission_success;
    }
}
