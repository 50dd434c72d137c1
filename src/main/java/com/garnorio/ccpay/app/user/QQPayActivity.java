package com.garnorio.ccpay.app.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.garnorio.ccpay.core.ToastUtil;
import com.garnorio.ccpay.observer.PayResultManager;
import com.garnorio.ccpay.pay.QqPay;
import com.garnorio.ccpay.sdk.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * CN: QQ钱包支付（透明页面）
 * 1、由 PageNavigator.openQQPay 打开：解析 "pay_info"，交给手Q支付
 * 2、手Q支付完成后以 scheme "qqPay"+app_id 回调本页面：把回包交给 QqPay 处理
 */
public class QQPayActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handleIntent(intent);
    }

    private void handleIntent(Intent intent) {
        if (intent != null && intent.getData() != null) {
            // 手Q支付的回调
            QqPay.getInstance().handleResponse(getApplicationContext(), intent);
        } else {
            startQqPay(intent == null ? null : intent.getStringExtra("pay_info"));
        }
        finish();
    }

    /**
     * 发起QQ钱包支付，发起不了时按支付失败通知
     */
    private void startQqPay(String payInfo) {
        QqPay qqPay = QqPay.getInstance();
        JSONObject json = parsePayInfo(payInfo);
        boolean isExe = false;
        if (json == null) {
            ToastUtil.showShort(this, getString(R.string.lion_text_qq_pay_fail));
        } else if (qqPay.isQqPaySupported(this)) {
            isExe = qqPay.pay(this,
                    json.optString("appId"),
                    json.optString("serialNumber"),
                    json.optString("pubAcc"),
                    json.optString("pubAccHint"),
                    json.optString("nonce"),
                    json.optLong("timeStamp"),
                    json.optString("tokenId"),
                    json.optString("bargainorId"),
                    json.optString("sig"),
                    json.optString("sigType"));
            if (!isExe) {
                ToastUtil.showShort(this, getString(R.string.lion_text_qq_pay_fail));
            }
        }
        if (!isExe) {
            PayResultManager.getInstance().onPayResult(201);
        }
    }

    private JSONObject parsePayInfo(String payInfo) {
        if (TextUtils.isEmpty(payInfo)) {
            return null;
        }
        try {
            return new JSONObject(payInfo);
        } catch (JSONException e) {
            return null;
        }
    }
}
