package com.mellerel.common.listen;

/**
 * 注销回调
 */
public interface LogoutListen {
    void logout_success(String msg);

    void logout_defeat(String msg);

    void defeat(String msg);
}
