package com.garnorio.ccpay.capture.recorder;

import android.content.Context;
import android.os.Handler;

/**
 * CN: Android 5.1（API 22）及以上的录屏：与 MediaRecorderVideoRecorder 相同，
 * 经 RequestSRCPerActivity 取得录屏授权，MediaRecorder 的 Surface 作为虚拟显示输出
 */
public class Api22VideoRecorder extends MediaRecorderVideoRecorder {

    public Api22VideoRecorder(Context context, Handler uiHandler, RecorderListener listener) {
        super(context, uiHandler, listener);
    }
}
