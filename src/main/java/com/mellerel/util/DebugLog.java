/*
 * Logs through android.util.Log at every level, with and without a Throwable, but only when
 * debugEnabled is true. The flag is read once from SuperHelper.isDeBug() when the class is
 * initialized and is not read again, so each method checks that stored value, and every call does
 * nothing when it is false.
 */
package com.mellerel.util;

import android.util.Log;

import com.mellerel.presenter.SuperHelper;

public final class DebugLog {
	/**
	 * Set during static initialization, so SuperHelper must be loadable the first time DebugLog is
	 * used.
	 */
	private static boolean debugEnabled = SuperHelper.isDeBug();

	private static void logVerbose(String tag, String message) {
		if (debugEnabled) {
			Log.v(tag, message);
		}
	}

	private static void logDebug(String tag, String message) {
		if (debugEnabled) {
			Log.d(tag, message);
		}
	}

	private static void logInfo(String tag, String message) {
		if (debugEnabled) {
			Log.i(tag, message);
		}
	}

	private static void logWarn(String tag, String message) {
		if (debugEnabled) {
			Log.w(tag, message);
		}
	}

	public static void logError(String tag, String message) {
		if (debugEnabled) {
			Log.e(tag, message);
		}
	}

	private static void logWtfMessage(String tag, String message) {
		if (debugEnabled) {
			Log.wtf(tag, message);
		}
	}

	private static void logVerboseWithThrowable(String tag, String message,
			Throwable throwable) {
		if (debugEnabled) {
			Log.v(tag, message, throwable);
		}
	}

	private static void logDebugWithThrowable(String tag, String message,
			Throwable throwable) {
		if (debugEnabled) {
			Log.d(tag, message, throwable);
		}
	}

	private static void logInfoWithThrowable(String tag, String message,
			Throwable throwable) {
		if (debugEnabled) {
			Log.i(tag, message, throwable);
		}
	}

	private static void logWarnWithThrowable(String tag, String message,
			Throwable throwable) {
		if (debugEnabled) {
			Log.w(tag, message, throwable);
		}
	}

	private static void logErrorWithThrowable(String tag, String message,
			Throwable throwable) {
		if (debugEnabled) {
			Log.e(tag, message, throwable);
		}
	}

	private static void logWtfMessageWithThrowable(String tag, String message,
			Throwable throwable) {
		if (debugEnabled) {
			Log.wtf(tag, message, throwable);
		}
	}

	/**
	 * Logs only the throwable, with no message text.
	 */
	private static void logWtfThrowable(String tag, Throwable throwable) {
		if (debugEnabled)
			Log.wtf(tag, throwable);
	}
}
