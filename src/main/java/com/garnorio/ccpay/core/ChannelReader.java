package com.garnorio.ccpay.core;

import android.content.Context;

/**
 * 读取渠道号：AndroidManifest 中 application 的 meta-data CCPAY_CHANNEL
 */
public class ChannelReader {
	private static ChannelReader instance;
	private String channel;

	private ChannelReader(Context context) {
		channel = DeviceInfo.getMetaData(context, "CCPAY_CHANNEL");
	}

	public static synchronized ChannelReader getInstance(Context context) {
		if (instance == null) {
			instance = new ChannelReader(context.getApplicationContext());
		}
		return instance;
	}

	public String getChannel() {
		return channel;
	}
}
