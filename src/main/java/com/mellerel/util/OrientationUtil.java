package com.mellerel.util;

import android.app.Activity;
import android.content.res.Configuration;

public final class OrientationUtil {

	/** Returns true if the activity's current configuration is portrait. */
	public static boolean isPortrait(Activity activity) {
		final Configuration config = activity.getResources().getConfiguration();
		// Square or undefined orientation makes both checks false, so a false result here does not
		// imply landscape.
		return config.orientation == Configuration.ORIENTATION_PORTRAIT;
	}

	/** Returns true if the activity's current configuration is landscape. */
	private static boolean isLandscape(Activity activity) {
		final Configuration config = activity.getResources().getConfiguration();
		return config.orientation == Configuration.ORIENTATION_LANDSCAPE;
	}

}
