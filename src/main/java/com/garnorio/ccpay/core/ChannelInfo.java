package com.garnorio.ccpay.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

/**
 * 渠道与页面相关的工具方法
 */
public class ChannelInfo {

	/**
	 * 上下文所属的 Activity 是否已经销毁
	 */
	public static boolean isContextDestroyed(Context context) {
		if (context instanceof Activity) {
			Activity activity = (Activity) context;
			return activity.isFinishing() || activity.isDestroyed();
		}
		return context == null;
	}

	/**
	 * CN: 应用在渠道的编号（manifest meta-data CCPAY_APP_ID），没有时为 0
	 */
	public static int getPackageId(Context context) {
		try {
			return Integer.parseInt(DeviceInfo.getMetaData(context, "CCPAY_APP_ID"));
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	public static String getChannelId(Context context) {
		return ChannelReader.getInstance(context).getChannel();
	}

	/**
	 * 打开点击目标（网址）
	 */
	public static void openTarget(Context context, String target) {
		if (TextUtils.isEmpty(target)) {
			return;
		}
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(target));
		if (!(context instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		try {
			context.startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
