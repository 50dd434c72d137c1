package com.garnorio.ccpay.pay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.garnorio.ccpay.core.DeviceInfo;
import com.garnorio.ccpay.core.ToastUtil;
import com.tencent.mobileqq.openpay.api.IOpenApi;
import com.tencent.mobileqq.openpay.api.OpenApiFactory;
import com.tencent.mobileqq.openpay.data.pay.PayApi;

/**
 * Lazy singleton; only creation is synchronized.
 */
public class QqPay {

    private static QqPay instance = null;

    private QqPay() {
    }

    public static QqPay getInstance() {
        synchronized (QqPay.class) {
            if (instance == null) {
                instance = new QqPay();
            }
        }
        return instance;
    }

    /**
     * True only if checkParams passes and the QQ SDK accepts the request. The result arrives later
     * through handleResponse. The callback scheme is "qqPay" plus the app_id meta-data.
     */
    public boolean pay(Activity activity, String appId, String serialNumber, String pubAcc, String pubAccHint,
                    String nonce, long timeStamp, String tokenId, String bargainorId, String sig, String sigType) {
        boolean isExe = false;
        PayApi api = new PayApi();
        api.appId = appId;
        api.pubAcc = pubAcc;
        api.serialNumber = serialNumber;
        api.pubAccHint = pubAccHint;
        // 回调scheme
        api.callbackScheme = "qqPay" + DeviceInfo.getMetaData(activity, "app_id");
        api.tokenId = tokenId;
        api.nonce = nonce;
        api.bargainorId = bargainorId;
        api.timeStamp = timeStamp;
        api.sig = sig;
        api.sigType = sigType;

        if (api.checkParams()) {
            IOpenApi openApi = OpenApiFactory.getInstance(activity, "YOUR_QQ_APP_ID");
            isExe = openApi.execApi(api);
        }
        return isExe;
    }


    /**
     * Shows a toast as a side effect when QQ pay is unsupported.
     */
    public boolean isQqPaySupported(Context context) {
        boolean mIsPaySupported = false;
        IOpenApi mOpenApi = OpenApiFactory.getInstance(context, "YOUR_QQ_APP_ID");
        if (mOpenApi.isMobileQQSupportApi("pay")) {
            mIsPaySupported = true;
        } else {
            ToastUtil.showShort(context, "当前手Q不支持 QQ钱包支付，请下载最版本手Q");
        }
        return mIsPaySupported;
    }


    /**
     * Pass in the intent returned from QQ. The parsed result reaches PayResultManager through
     * QqResponseListener.
     */
    public void handleResponse(Context applicationContext, Intent data) {
        IOpenApi mOpenApi = OpenApiFactory.getInstance(applicationContext, "YOUR_QQ_APP_ID");
        // 把intent data和回包listener交给openapi sdk处理
        QqResponseListener listener = new QqResponseListener(this);
        mOpenApi.handleIntent(data, listener);
    }

}
