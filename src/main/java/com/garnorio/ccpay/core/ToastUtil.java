package com.garnorio.ccpay.core;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * 为了防止连续show出现 N多重复 Toast
 * 处理两内容相同的 Toast 间隔显示时间在2s 以内永远不会重复显示
 * 间隔时间大于2s 按正常叠加
 * 注意！！！如果出现内容不相同 会马上显示新内容 暂不会等待
 */
public class ToastUtil {
	/**
	 * One Toast is reused for every call; the first one is made from the application context.
	 */
	private static Toast toast;
	private static String lastMessage;
	private static long lastShowTime;
	
	public synchronized static void showShort(Context context, String message) {
		showToast(context, message, Toast.LENGTH_SHORT);
	}

	public synchronized static void showLong(Context context, String message) {
		showToast(context, message, Toast.LENGTH_LONG);
	}
	
	public synchronized static void showToast(Context context, String message, int length) {
		// Null or empty messages are ignored.
		if (!TextUtils.isEmpty(message)) {
			if (toast != null) {
				// 如果重复直接return 第一次的message和当前的一致并且时间不超过2秒
				if (lastMessage.equals(message) && System.currentTimeMillis() - lastShowTime < 2000) {
					return;
				}
				
				toast.setText(message);
				toast.setDuration(length);
			} else {
				toast = Toast.makeText(context.getApplicationContext(), message, length);
			}
			lastMessage = message;
			toast.show();
			lastShowTime = System.currentTimeMillis();
		}
	}

	public static void postToast(Handler handler, Context context, String message, int length) {
		// Zero delay, but it still runs through the handler, so the toast shows on that handler's
		// thread.
		postToastDelayed(handler, context, message, length, 0);
	}
	
	public static void postToastDelayed(Handler handler, Context context, String message, int length, long delayMillis) {
		HandlerUtils.postDelayed(handler, new ToastTask(context, message, length), delayMillis);
	}
}
