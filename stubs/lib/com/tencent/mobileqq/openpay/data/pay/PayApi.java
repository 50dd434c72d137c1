/*
 * 替身：代替拿不到的腾讯 QQ 钱包 openpay SDK（mqqopenpay jar，不在任何仓库中）。
 * 支付请求：只有 QqPay 设置的字段和 checkParams()。
 */
package com.tencent.mobileqq.openpay.data.pay;

import android.text.TextUtils;

public class PayApi {

    public String appId;
    public String pubAcc;
    public String serialNumber;
    public String pubAccHint;
    public String callbackScheme;
    public String tokenId;
    public String nonce;
    public String bargainorId;
    public long timeStamp;
    public String sig;
    public String sigType;

    /**
     * 必填字段都不为空时返回 true（pubAcc、pubAccHint 可不填）
     */
    public boolean checkParams() {
        return !TextUtils.isEmpty(appId)
                && !TextUtils.isEmpty(serialNumber)
                && !TextUtils.isEmpty(callbackScheme)
                && !TextUtils.isEmpty(tokenId)
                && !TextUtils.isEmpty(nonce)
                && !TextUtils.isEmpty(bargainorId)
                && timeStamp > 0
                && !TextUtils.isEmpty(sig)
                && !TextUtils.isEmpty(sigType);
    }
}
