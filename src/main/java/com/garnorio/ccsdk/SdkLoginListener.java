package com.garnorio.ccsdk;

/**
 * 登录结果回调
 */
public interface SdkLoginListener {
    void onLoginSuccess(SdkUser user);

    void onLoginFail(String msg);

    void onLoginCancel();
}
