/*
 * Declares a single no-argument action hook that passes no data to the implementer.
 */
package com.garnorio.ccpay.widget.actionbar.listener;

/**
 * 标题栏的回调接口
 */
public interface ActionBarCallback {
    void onAction();
}
