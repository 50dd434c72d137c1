/*
 * Process-wide singleton that runs a once-per-second timer task and checks a per-name counter
 * against a limit. The counter is stored in the default shared preferences. init must run before
 * reachedLimit or syncRecords, because both use the context and prefs it sets.
 */
package com.garnorio.ccpay.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.garnorio.ccpay.request.RecordSubmitter;
import com.garnorio.ccsdk.SdkLogoutListener;

import java.util.Calendar;
import java.util.Timer;

public class CountdownLimiter {
	
	private static CountdownLimiter instance;
	
	protected Timer timer;
	protected Handler handler;
	protected Context mContext;
	protected Calendar calendar = Calendar.getInstance();
	protected long lastDate;
	protected int count;
	protected SharedPrefs prefs;
	
	private CountdownLimiter() {
		// Bound to the main looper, so anything posted through it runs on the UI thread, not on
		// the timer's thread.
		handler = new Handler(Looper.getMainLooper());
	}
	
	public void init(Context context) {
		mContext = context;
		prefs = new SharedPrefs(mContext);
	}
	
	public static CountdownLimiter getInstance() {
		synchronized (CountdownLimiter.class) {
			if (instance == null) {
				instance = new CountdownLimiter();
			}
		}
		
		return instance;
	}
	
	public void startCountdown(String name, int limit, int codeId, SdkLogoutListener listener) {
		// Cancelling first keeps only one timer running when a countdown is restarted.
		cancel();
		lastDate = getToday();
		timer = new Timer();
		// The first run comes after 1000 ms, then one every 1000 ms; the task is handed this
		// instance.
		timer.schedule(new LogoutTimerTask(this, limit, codeId, listener, name), 1000, 1000);
	}
	
	public boolean reachedLimit(String name, int limit) {
		// A missing key reads as 0, so any positive limit counts as not yet reached.
		count = prefs.getInt(name, 0);
		return count >= limit;
	}
	
	// 以 yyyyMMdd 形式的整数表示当天日期
	protected int getToday() {
		calendar.setTimeInMillis(System.currentTimeMillis());
		// Calendar months start at 0, hence the + 1. year * 10000 + month * 100 + day packs the
		// date into one int that can be compared.
		return calendar.get(Calendar.YEAR) * 10000 + (1 + calendar.get(Calendar.MONTH)) * 100 + calendar.get(Calendar.DAY_OF_MONTH);
	}
	
	public void syncRecords() {
		RecordSubmitter recordSubmitter = new RecordSubmitter(mContext, null);
		recordSubmitter.submit();
	}
	
	public void cancel() {
		if (timer != null) {
			Logger.d("cancel");
			timer.cancel();
		}
	}
}
