package com.garnorio.ccpay.pay;

import android.app.Activity;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.alipay.sdk.utils.PayResult;
import com.garnorio.ccpay.observer.PayResultManager;

class AlipayTask implements Runnable {

    final AlipayLauncher launcher;
    final Activity activity;
    final String payOrder;

    AlipayTask(AlipayLauncher launcher, Activity activity, String payOrder) {
        this.launcher = launcher;
        this.activity = activity;
        this.payOrder = payOrder;
    }

    @Override
    public void run() {
        PayTask payTask = new PayTask(activity);
        // Blocks until the Alipay flow ends; true asks the SDK to show its loading UI.
        String resultInfo = payTask.pay(payOrder, true);
        PayResult payResult = new PayResult(resultInfo);
        String resultStatus = payResult.getResultStatus();
        // 9000 maps to 200, 4000 to 201 and 6001 to 203; 8000 and any other status stay 202. The
        // result is delivered on this worker thread.
        int payResultCode = 202;
        if (TextUtils.equals(resultStatus, "9000")) {
            payResultCode = 200;
        } else if (TextUtils.equals(resultStatus, "8000")) {
            // 保持默认结果码
        } else if (TextUtils.equals(resultStatus, "4000")) {
            payResultCode = 201;
        } else if (TextUtils.equals(resultStatus, "6001")) {
            payResultCode = 203;
        }
        PayResultManager.getInstance().onPayResult(payResultCode);
    }

}
