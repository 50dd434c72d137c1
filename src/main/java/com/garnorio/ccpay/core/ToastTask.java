/*
 * Runnable that carries a context, message and duration to ToastUtil.showToast, so a toast can be
 * posted to a Handler and shown later.
 */
package com.garnorio.ccpay.core;

import android.content.Context;

final class ToastTask implements Runnable {
	final Context context;
	final String message;
	final int duration;
	
	ToastTask(Context context, String message, int duration) {
		this.context = context;
		this.message = message;
		this.duration = duration;
	}

	@Override
	public void run() {
		ToastUtil.showToast(context, message, duration);
	}
}
