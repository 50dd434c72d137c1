/*
 * 替身：代替拿不到的腾讯 QQ 钱包 openpay SDK（mqqopenpay jar，不在任何仓库中）。
 * 计费替身：自己从不报告已支付。手Q（com.tencent.mobileqq）不在本机时不支持支付、不发起支付；
 * 回包只取回调 intent 里的 retCode，没有时为 -1（取消，未支付）。
 */
package com.tencent.mobileqq.openpay.api;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.tencent.mobileqq.openpay.data.pay.PayApi;
import com.tencent.mobileqq.openpay.data.pay.PayResponse;

public class OpenApiFactory {

    public static IOpenApi getInstance(Context context, String appId) {
        return new OpenApi(context.getApplicationContext());
    }

    private static class OpenApi implements IOpenApi {

        private static final String QQ_PACKAGE = "com.tencent.mobileqq";

        private final Context context;

        OpenApi(Context context) {
            this.context = context;
        }

        private boolean isQqInstalled() {
            try {
                context.getPackageManager().getPackageInfo(QQ_PACKAGE, 0);
                return true;
            } catch (PackageManager.NameNotFoundException e) {
                return false;
            }
        }

        @Override
        public boolean isMobileQQSupportApi(String apiName) {
            return isQqInstalled();
        }

        @Override
        public boolean execApi(PayApi api) {
            if (api == null || !isQqInstalled()) {
                return false;
            }
            // 手Q接收支付请求的协议属于真实 SDK，这里拿不到：打开手Q，把支付字段放在 extras 里
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(QQ_PACKAGE);
            if (intent == null) {
                return false;
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("appId", api.appId);
            intent.putExtra("pubAcc", api.pubAcc);
            intent.putExtra("serialNumber", api.serialNumber);
            intent.putExtra("pubAccHint", api.pubAccHint);
            intent.putExtra("callbackScheme", api.callbackScheme);
            intent.putExtra("tokenId", api.tokenId);
            intent.putExtra("nonce", api.nonce);
            intent.putExtra("bargainorId", api.bargainorId);
            intent.putExtra("timeStamp", api.timeStamp);
            intent.putExtra("sig", api.sig);
            intent.putExtra("sigType", api.sigType);
            try {
                context.startActivity(intent);
                return true;
            } catch (RuntimeException e) {
                return false;
            }
        }

        @Override
        public void handleIntent(Intent intent, IOpenApiListener listener) {
            if (intent == null || listener == null) {
                return;
            }
            PayResponse response = new PayResponse();
            // 没有回包码时按取消（未支付）处理
            response.retCode = intent.getIntExtra("retCode", -1);
            listener.onOpenResponse(response);
        }
    }
}
