/*
 * Creates a WeakHandler together with the activity binding in onCreate, so runnables can be posted
 * from then on; postRunnable is a post with zero delay. On destroy, every pending item is removed
 * and the handler dropped before onRelease runs.
 */
package com.garnorio.ccpay.ui.base;

import android.os.Handler;
import android.os.Message;

import com.garnorio.ccpay.core.HandlerUtils;
import com.garnorio.ccpay.core.WeakHandler;

public abstract class HandlerFragment extends ListenerFragment {
	
	private Handler mHandler;
	
	@Override
	protected void bindActivity() {
		super.bindActivity();
		mHandler = new WeakHandler(this);
	}
	
	public final void postRunnable(Runnable runnable) {
		postRunnableDelayed(runnable, 0L);
	}
	
	public final void postRunnableDelayed(Runnable runnable, long delayMillis) {
		HandlerUtils.postDelayed(mHandler, runnable, delayMillis);
	}
	
	protected void handleMessage(Message msg) {
	}

	@Override
	protected final void releaseResources() {
		removeHandler();
		onRelease();
	}

	private final void removeHandler() {
		HandlerUtils.removeAll(mHandler);
		// After this the handler is null, and later posts hand null to HandlerUtils.
		mHandler = null;
	}

	protected abstract void onRelease();

}
