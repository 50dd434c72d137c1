package com.mellerel.common.listen;

/**
 * 登录回调
 */
public interface LoginListen {
    void login_success(String message);

    void login_defeat(String message);

    void defeat(String message);
}
