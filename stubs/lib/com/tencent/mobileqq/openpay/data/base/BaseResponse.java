/*
 * 替身：代替拿不到的腾讯 QQ 钱包 openpay SDK（mqqopenpay jar，不在任何仓库中）。
 * 手Q回包的基类。
 */
package com.tencent.mobileqq.openpay.data.base;

public abstract class BaseResponse {
}
