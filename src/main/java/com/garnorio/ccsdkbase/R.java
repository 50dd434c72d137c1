package com.garnorio.ccsdkbase;

public final class R {
	public static final class attr {
		public static int lion_plugin_attr = com.garnorio.pay.sdk.lion.R.attr.lion_plugin_attr;
	}
	
	public static final class string {
		public static int lion_text_sdk_name = com.garnorio.pay.sdk.lion.R.string.lion_text_sdk_name;
	}

}
