package com.garnorio.ccpay.core;

import android.os.Handler;

/**
 * Handler 工具，Handler 为空（已释放）时什么也不做
 */
public class HandlerUtils {

	public static void post(Handler handler, Runnable r) {
		if (handler != null) {
			handler.post(r);
		}
	}

	public static void postDelayed(Handler handler, Runnable r, long delayMillis) {
		if (handler != null) {
			handler.postDelayed(r, delayMillis);
		}
	}

	public static void sendDelayedMessage(Handler handler, int what, long delayMillis) {
		if (handler != null) {
			handler.sendEmptyMessageDelayed(what, delayMillis);
		}
	}

	public static void removeAll(Handler handler) {
		if (handler != null) {
			handler.removeCallbacksAndMessages(null);
		}
	}
}
