/*
 * 替身：代替拿不到的腾讯 QQ 钱包 openpay SDK（mqqopenpay jar，不在任何仓库中）。
 * 支付回包：只有 QqResponseListener 读取的成员。
 */
package com.tencent.mobileqq.openpay.data.pay;

import com.tencent.mobileqq.openpay.data.base.BaseResponse;

public class PayResponse extends BaseResponse {

    /**
     * 0 成功，-1 取消（未支付），其它为失败
     */
    public int retCode = -1;

    public boolean isSuccess() {
        return retCode == 0;
    }
}
