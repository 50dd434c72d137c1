package com.garnorio.ccpay.bean;

import android.text.TextUtils;

/**
 * CN: 当前用户的实名认证信息，由 UserAuthProfileRequest 填写
 */
public class AuthBean {
    /** CN: 真实姓名 */
    public String userName;
    /** CN: 身份证号 */
    public String idCardNumber;
    /** CN: 是否已上传身份证照片 */
    public boolean hasIdPhoto;

    /** CN: 尚未取得认证信息（未认证） */
    public boolean isNotAuthenticated() {
        return TextUtils.isEmpty(idCardNumber);
    }
}
