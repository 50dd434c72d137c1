/*
 * Reads this app's own package data through PackageManager: version name and code, icon, requested
 * permissions, first signature, and meta-data strings for the application or for a named activity,
 * service or receiver. One instance is shared across the process through getInstance, which keeps
 * the Context from its first call and ignores the argument on later calls. A package that cannot
 * be found turns into null, -1 or an empty string instead of an exception.
 */
package com.mellerel.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

public class PackageHelper {
	private static PackageHelper instance;
	private Context context;
	private PackageManager packageManager;

	private PackageHelper(Context context) {
		this.context = context;
		packageManager = this.context.getPackageManager();
	}

	/**
	 * Double-checked locking on the class-name String. The first caller's context is kept, so an
	 * Activity passed first stays referenced for as long as the instance lives.
	 */
	public static PackageHelper getInstance(Context context) {
		if (instance == null) {
			synchronized (PackageHelper.class.getName()) {
				if (instance == null)
					instance = new PackageHelper(context);
			}
		}
		return instance;
	}

	private String getPackageName() {
		return context.getPackageName();
	}

	/**
	 * Returns "" when the bundle is null or lacks the key. Otherwise it returns the value's
	 * toString, so an integer meta-data value 3 comes back as "3".
	 */
	private static String getBundleString(Bundle bundle, String key) {
		if ((bundle != null) && (bundle.containsKey(key))) {
			return bundle.get(key).toString();
		}
		return "";
	}

	private String getVersionName() {
		try {
			return this.packageManager.getPackageInfo(
					this.context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException localNameNotFoundException) {
		}
		return null;
	}

	private int getVersionCode() {
		try {
			return this.packageManager.getPackageInfo(
					this.context.getPackageName(), 0).versionCode;
		} catch (Exception localException) {
		}
		// -1 is returned for any failure, not only a missing package.
		return -1;
	}

	private Drawable getAppIcon() {
		try {
			return this.packageManager.getApplicationInfo(
					this.context.getPackageName(), 0).loadIcon(
					this.packageManager);
		} catch (PackageManager.NameNotFoundException localNameNotFoundException) {
		}
		return null;
	}

	private String[] getRequestedPermissions() {
		try {
			return this.packageManager.getPackageInfo(
					this.context.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
		} catch (PackageManager.NameNotFoundException localNameNotFoundException) {
		}
		return null;
	}

	/**
	 * Returns the first signature as a hex character string from toCharsString, or "" when the
	 * package is not found.
	 */
	private String getSignature() {
		try {
			return this.packageManager
					.getPackageInfo(this.context.getPackageName(), PackageManager.GET_SIGNATURES).signatures[0]
					.toCharsString();
		} catch (PackageManager.NameNotFoundException localNameNotFoundException) {
			localNameNotFoundException.printStackTrace();
		}
		return "";
	}

	/**
	 * Lazily built table from ComponentType ordinal to the switch case used in getMetaData:
	 * SERVICE 1, RECEIVER 2, ACTIVITY 3, APPLICATION 4.
	 */
	private static int[] componentSwitchMap;

	private static int[] getComponentSwitchMap() {
		if (componentSwitchMap != null)
			return componentSwitchMap;
		int[] arrayOfInt = new int[ComponentType.values().length];
		// A slot left at 0 by a caught NoSuchFieldError matches no case, so getMetaData then
		// returns "".
		try {
			arrayOfInt[ComponentType.ACTIVITY.ordinal()] = 3;
		} catch (NoSuchFieldError localNoSuchFieldError4) {
		}
		try {
			arrayOfInt[ComponentType.APPLICATION.ordinal()] = 4;
		} catch (NoSuchFieldError localNoSuchFieldError3) {
		}
		try {
			arrayOfInt[ComponentType.RECEIVER.ordinal()] = 2;
		} catch (NoSuchFieldError localNoSuchFieldError2) {
		}
		try {
			arrayOfInt[ComponentType.SERVICE.ordinal()] = 1;
		} catch (NoSuchFieldError localNoSuchFieldError1) {
		}
		componentSwitchMap = arrayOfInt;
		return arrayOfInt;
	}

	/**
	 * Picks the PackageManager query through the case table. For example, RECEIVER has ordinal 1,
	 * which maps to case 2, and that reads getReceiverInfo for componentClassName in this package.
	 * The APPLICATION case ignores componentClassName, so getApplicationMetaData passes null. Any
	 * exception, such as an unknown component, leaves the bundle null, and the result is "".
	 */
	public final String getMetaData(ComponentType component_type,
			String property, String componentClassName) {
		Bundle localBundle = null;
		try {
			switch (getComponentSwitchMap()[component_type.ordinal()]) {
			case 1:
				localBundle = packageManager.getServiceInfo(new ComponentName(context, componentClassName),
						PackageManager.GET_META_DATA).metaData;
				break;
			case 2:
				localBundle = packageManager.getReceiverInfo(new ComponentName(context, componentClassName),
						PackageManager.GET_META_DATA).metaData;
				break;
			case 3:
				localBundle = packageManager.getActivityInfo(new ComponentName(context, componentClassName),
						PackageManager.GET_META_DATA).metaData;
				break;
			case 4:
				localBundle = this.packageManager.getApplicationInfo(
						this.context.getPackageName(),
						PackageManager.GET_META_DATA).metaData;
			}
		} catch (Exception localException) {
		}
		return getBundleString(localBundle, property);
	}

	public final String getApplicationMetaData(String property) {
		return getMetaData(ComponentType.APPLICATION, property, null);
	}
}
