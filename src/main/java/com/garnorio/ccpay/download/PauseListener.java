/*
 * Told when a pause is requested and again once the pause has taken effect.
 */
package com.garnorio.ccpay.download;

/**
 * 描述：暂停监听器
 * 
 */
public interface PauseListener {
	void onPaused();
	void onPauseRequested();
}
