package com.mellerel.common.listen;

/**
 * 支付回调
 */
public interface PayListen {
    void pay_success(String message);

    void pay_defeat(String message);

    void defeat(String message);
}
