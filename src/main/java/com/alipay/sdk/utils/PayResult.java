package com.alipay.sdk.utils;

import android.text.TextUtils;

/**
 * 解析支付宝 PayTask.pay 返回的结果：resultStatus={9000};memo={...};result={...}
 */
public class PayResult {
    private static final String STATUS_PREFIX = "resultStatus={";
    private String resultStatus;

    public PayResult(String rawResult) {
        if (TextUtils.isEmpty(rawResult)) {
            return;
        }
        for (String item : rawResult.split(";")) {
            if (item.startsWith(STATUS_PREFIX) && item.endsWith("}")) {
                resultStatus = item.substring(STATUS_PREFIX.length(), item.length() - 1);
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
