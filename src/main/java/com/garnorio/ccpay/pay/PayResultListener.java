package com.garnorio.ccpay.pay;

/**
 * Receives the codes 200, 201, 202 and 203 produced by AlipayTask and QqResponseListener.
 */
public interface PayResultListener {
    void onPayResult(int payResultCode);
}
