package com.garnorio.ccpay.core;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

public class ViewInflater {

	public static View inflate(Context context, int layoutId) {
		return LayoutInflater.from(context).inflate(layoutId, null);
	}
}
