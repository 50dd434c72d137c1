package com.garnorio.ccpay.http;

/**
 * ApiCallback 的空实现，子类只覆写需要的方法
 */
public class SimpleApiCallback implements ApiCallback {
    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(Object result) {
    }

    @Override
    public void onFailure(int errorCode, String message) {
    }

    @Override
    public void onFinish() {
    }
}
