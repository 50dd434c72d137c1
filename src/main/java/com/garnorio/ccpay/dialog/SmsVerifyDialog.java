package com.garnorio.ccpay.dialog;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Message;
import android.telephony.SmsManager;
import android.text.TextUtils;

import com.garnorio.ccpay.bean.QuickRegisterInfo;
import com.garnorio.ccpay.request.QuickRegisterInfoRequest;
import com.garnorio.ccpay.request.QuickRegisterRequest;
import com.garnorio.ccpay.sdk.R;
import com.garnorio.ccpay.core.HandlerUtils;
import com.garnorio.ccpay.core.ToastUtil;
import com.garnorio.ccsdk.SdkUser;

public class SmsVerifyDialog extends LoadingDialog {

    // 短信中需要发送的内容
    private String smsContent;

    String phone;
    private String baseCode;

    SmsVerifyCallback callback;

    private SmsReceiver receiver;

    // 自动重试次数
    private int retryCount = 0;

    private int maxRetry = 30;

    private String smsAction = "SMS_SEND_ACTION";

    QuickRegisterInfo mRegisterInfoBean;

    public SmsVerifyDialog(Context context, String message, QuickRegisterInfo registerInfoBean) {
        super(context, message);
        setCancelable(false);
        mRegisterInfoBean = registerInfoBean;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setBaseCode(String baseCode) {
        this.baseCode = baseCode;
    }

    public void setCallback(SmsVerifyCallback callback) {
        this.callback = callback;
    }

    private void sendSms(String num, String phone, String content) {
        // 发送短信
        Intent intent = new Intent(smsAction);
        PendingIntent pi = PendingIntent.getBroadcast(mContext, 0, intent, 0);
        SmsManager sm = SmsManager.getDefault();
        sm.sendTextMessage(num, null, content, pi, null);

        // 重试发送
        scheduleRetry();
    }

    private void registerSmsReceiver() {
        unregisterSmsReceiver();
        receiver = new SmsReceiver();
        IntentFilter filter = new IntentFilter(smsAction);
        mContext.registerReceiver(receiver, filter);
    }

    public interface SmsVerifyCallback {
        void onVerifyFail(String phone);
        void onVerifyPassed(SdkUser data, String userName, String password);
    }

    private class SmsReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String receiverAction = intent.getAction();
            if (receiverAction.equals(smsAction)) {
                // 得到短信的结果,判断是成功还是失败
                try {
                    switch (getResultCode()) {
                        case Activity.RESULT_OK:
                            unregisterSmsReceiver();
                            break;
                        default:
                            onSmsFailed(phone, null);
                            break;
                    }
                } catch (Exception e) {
                    e.getStackTrace();
                    onSmsFailed(phone, null);
                }
            }
        }
    }

    private void unregisterSmsReceiver() {
        if (receiver != null) {
            mContext.unregisterReceiver(receiver);
            receiver = null;
        }
    }

    final void onSmsFailed(String phone, String msg) {
        try {
            unregisterSmsReceiver();
            if (TextUtils.isEmpty(msg)) {
                msg = getContext().getString(R.string.lion_toast_fast_registration_failure);
            }
            ToastUtil.showLong(mContext, msg);
        } catch (Exception e1) {
        }
        if (callback != null) {
            callback.onVerifyFail(this.phone);
        }
    }

    @Override
    public void show() {
        super.show();
        fetchRegisterInfo();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        try {
            unregisterSmsReceiver();
        } catch (Exception e) {
        }
        callback = null;
    }

    @Override
    protected void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (retryCount < maxRetry) {
            // 次数小于最大重试次数 继续重试发送
            retryCount++;
            sendSmsRequest();
        } else {
            onSmsFailed(phone, null);
        }
    }

    final void scheduleRetry() {
        int what = 1;
        long delay = 2 * 1000;
        HandlerUtils.sendDelayedMessage(mHandler, what, delay);
    }

    private void sendSmsRequest() {
        String type = "send_sms";
        if (mRegisterInfoBean != null) {
            type = mRegisterInfoBean.registWay;
        }
        /** 如果当前短信内容为空,则按照初始化传过来的内容 */
        if (TextUtils.isEmpty(smsContent)) {
            smsContent = baseCode;
        }
        QuickRegisterRequest request = new QuickRegisterRequest(mContext, phone, smsContent, type, new SmsSendCallback(this));
        request.send();
    }

    private void fetchRegisterInfo() {
        // 请求服务器得到注册信息 比如手机号在线接收地址等
        if (mRegisterInfoBean == null) {
            QuickRegisterInfoRequest request = new QuickRegisterInfoRequest(mContext, new RegisterInfoCallback(this));
            request.send();
        } else {
            applyRegisterInfo();
        }
    }

    // 初始化注册信息
    final void applyRegisterInfo() {
        if ("normal".equals(mRegisterInfoBean.status)) {
            maxRetry = mRegisterInfoBean.loopTime;
            startVerification(mRegisterInfoBean.sendNum, mRegisterInfoBean.smsSuffixText, mRegisterInfoBean.isSmsRequired());
        } else {
            onSmsFailed(phone, null);
        }
    }

    final void startVerification(String smsNumber, String smsSuffix, boolean smsRequired) {
        if (!isShowing()) {
            return;
        }
        smsContent = baseCode + smsSuffix;
        try {
            // 因为要拼接后面一串数字 所以接收广播从这里开始
            smsAction += System.currentTimeMillis();
            registerSmsReceiver();
            if (smsRequired) {
                sendSms(smsNumber, phone, smsContent);
            } else {
                // 不需要发送短信 处理超时重试
                scheduleRetry();
            }
        } catch (Exception e) {
            onSmsFailed(phone, null);
        }
    }
}
