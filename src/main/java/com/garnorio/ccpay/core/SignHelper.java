/*
 * Builds a sign string of three parts, each followed by "##": the "cc" prefix, a digest nonce made
 * per call, and the "ccgame_" tag with the channel id appended.
 */
package com.garnorio.ccpay.core;

import android.content.Context;
import android.text.TextUtils;

public class SignHelper {
	
	/**
     * 拼接前缀、摘要串与标签，以##分隔
     */
    public static String buildSign(Context context){
    	return String.format("%s##%s##%s##",
    			getPrefix(),
    			generateNonce(context),
    			getTag() + ChannelInfo.getChannelId(context));
    }
    
    public static String getPrefix() {
    	return "cc";
    }
    
    /**
     * 由设备信息与当前时间生成的摘要串
     */
    public static String generateNonce(Context context) {
    	DeviceInfo deviceInfo = DeviceInfo.getInstance(context);
    	
    	StringBuffer sb = new StringBuffer();
    	// The IMEI always goes in; the IMSI and MAC are skipped when empty. Each part included is
    	// followed by "_".
    	sb.append(deviceInfo.getImei()).append("_");
    	
    	if (!TextUtils.isEmpty(deviceInfo.getImsi())) {
    		sb.append(deviceInfo.getImsi()).append("_");
    	}
    	
    	if (!TextUtils.isEmpty(deviceInfo.macAddress)) {
    		sb.append(deviceInfo.macAddress).append("_");
    	}
    	
    	// Appending the current time in ms makes the nonce differ between calls.
    	sb.append(System.currentTimeMillis());
    	
    	// Any underscores are stripped from the digest result.
    	String ret = Md5Util.md5(sb.toString()).replace("_", "");
    	
    	return ret;
    }
    
    public static String getTag() {
    	return "ccgame_";
    }
    
    public static String getLoginSmsContent() {
    	return "此短信用于游戏的登录";
    }
}
