package com.garnorio.ccpay.core;

import android.util.Log;

/**
 * SDK 日志
 */
public class Logger {
	private static final String TAG = "ccpay";

	public static void d(String msg) {
		d(TAG, msg);
	}

	public static void d(String tag, String msg) {
		Log.d(tag, String.valueOf(msg));
	}

	public static void debug(String msg) {
		d(TAG, msg);
	}
}
