/*
 * 替身：代替拿不到的腾讯 QQ 钱包 openpay SDK（mqqopenpay jar，不在任何仓库中）。
 * 只有 QqPay 调用的成员。
 */
package com.tencent.mobileqq.openpay.api;

import android.content.Intent;

import com.tencent.mobileqq.openpay.data.pay.PayApi;

public interface IOpenApi {

    /**
     * 把支付请求交给手Q；手Q不在时返回 false
     */
    boolean execApi(PayApi api);

    /**
     * 手Q是否支持该接口（如 "pay"）
     */
    boolean isMobileQQSupportApi(String apiName);

    /**
     * 处理手Q回调的 intent，把回包交给 listener
     */
    void handleIntent(Intent intent, IOpenApiListener listener);
}
