package com.garnorio.ccpay.core;

import android.content.Context;
import android.util.DisplayMetrics;

public class DisplayUtils {

	public static int dip2px(Context context, float dp) {
		return (int) (dp * getDisplayMetrics(context).density + 0.5f);
	}

	public static DisplayMetrics getDisplayMetrics(Context context) {
		return context.getResources().getDisplayMetrics();
	}
}
