/*
 * Listener interface that reports a newly selected position as a single int index.
 */
package com.garnorio.ccpay.widget.actionbar.listener;

/**
 * 标题栏切换回调
 */
public interface ActionBarSelectListener {
    void onIndexChanged(int index);
}
