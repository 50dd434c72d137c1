/*
 * Holds one process-wide Context, stored as the application context by setAppContext, and resolves
 * resource ids by name and type against its package.
 */
package com.mellerel.util;

import android.content.Context;

public final class AppContext {
	private static Context appContext;

	private static int getResourceId(String resName, String resType) {
		return appContext.getResources().getIdentifier(resName, resType,
				appContext.getPackageName());
	}

	public static Context getAppContext() {
		return appContext;
	}

	public static void setAppContext(Context context) {
		appContext = context.getApplicationContext();
	}
}
