package com.garnorio.ccpay.core;

/**
 * 接口地址与签名常量；接口服务器可用系统属性 ccpay.api 指定
 */
public class UrlConstants {
	public static final String apiKey = "ccpay_android";

	public static final String apiSecret = "ccpay_android_secret";

	public static final String tokenSalt = "ccpay_token_salt_2016";

	public static final String USER_AGREEMENT_URL = getApiHost() + "/agreement.html";

	public static String getApiHost() {
		return System.getProperty("ccpay.api", "https://api.payserver.example");
	}

	/**
	 * 接口地址，两个 %s 依次为接口名和签名
	 */
	public static String getApiUrl() {
		return getApiHost() + "/api/v3/?method=%s&token=%s";
	}
}
