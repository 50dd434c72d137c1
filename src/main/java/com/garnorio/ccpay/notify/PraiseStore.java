/*
 * Records and checks whether a user has praised an item. The record is an int flag of 1 in the
 * private "community_praise" preferences file, under the key itemId + "_" + userId.
 */
package com.garnorio.ccpay.notify;

import android.content.Context;
import android.content.SharedPreferences;

public class PraiseStore {
	
	public static final void savePraise(Context context, String itemId, String userId) {
		SharedPreferences prefs = context.getSharedPreferences("community_praise", Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = prefs.edit();
		// Item "42" and user "7" give the key "42_7".
		edit.putInt(itemId + "_" + userId, 1);
		edit.commit();
	}
	
	public static final boolean isPraised(Context context, String itemId, String userId) {
		SharedPreferences prefs = context.getSharedPreferences("community_praise", Context.MODE_PRIVATE);
		
		// An absent key reads as 0, so the answer is false.
		return prefs.getInt(itemId + "_" + userId, 0) == 1;
	}
	
	public static final void savePraiseRecord(Context context, String itemId, String userId) {
		SharedPreferences prefs = context.getSharedPreferences("community_praise", Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = prefs.edit();
		// Same file and key as savePraise, so either save makes both isPraised and
		// isPraiseRecorded return true.
		edit.putInt(itemId + "_" + userId, 1);
		edit.commit();
	}
	
	public static final boolean isPraiseRecorded(Context context, String itemId, String userId) {
		SharedPreferences prefs = context.getSharedPreferences("community_praise", Context.MODE_PRIVATE);
		
		return prefs.getInt(itemId + "_" + userId, 0) == 1;
	}
}
