package com.garnorio.ccsdk;

/**
 * 账号被注销（需重新登录）回调
 */
public interface SdkLogoutListener {
    void onLoginOut();
}
