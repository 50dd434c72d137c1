/*
 * 替身：代替拿不到的腾讯 QQ 钱包 openpay SDK（mqqopenpay jar，不在任何仓库中）。
 * 只有 QqResponseListener 实现的成员。
 */
package com.tencent.mobileqq.openpay.api;

import com.tencent.mobileqq.openpay.data.base.BaseResponse;

public interface IOpenApiListener {

    void onOpenResponse(BaseResponse response);
}
