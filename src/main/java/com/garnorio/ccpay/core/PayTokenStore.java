/*
 * Reads and writes the pay token under key "pay_tn" in the default shared preferences; reading
 * gives "" when none is stored.
 */
package com.garnorio.ccpay.core;

import android.content.Context;

public class PayTokenStore {
	
	public static final String getPayToken(Context context) {
		SharedPrefs prefs = new SharedPrefs(context);
		return prefs.getString("pay_tn", "");
	}
	
	public static final void savePayToken(Context context, String payToken) {
		SharedPrefs prefs = new SharedPrefs(context);
		// Committed at once, so a following getPayToken sees the new value.
		prefs.putStringAndCommit("pay_tn", payToken);
	}
}
