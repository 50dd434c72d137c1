/*
 * Checks that a string is a mobile number: "1" followed by exactly ten digits.
 */
package com.garnorio.ccpay.core;

import java.util.regex.Pattern;

public class PhoneValidator {
	
	private static boolean matches(final String regex, final String s) {
		if( s == null) 
			 return false;
		// The trimmed copy only rejects blank input. Matching uses the original string, so leading
		// or trailing spaces make it fail.
		final String ss = s.trim();
		if(ss.equals("") ) 
			return false;
		 return Pattern.compile(regex).matcher(s).matches();
	}
	
	/* 判断号码是否是有效的手机号码 */
	public static boolean isPhoneNumber(final String phoneNumber) {
		return matches("^(1)\\d{10}$", phoneNumber);
	}
}
