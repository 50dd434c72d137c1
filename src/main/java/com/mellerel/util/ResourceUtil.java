/*
 * Looks up resource ids by name and type through Resources.getIdentifier, and by reflection reads
 * fields of the app's generated R nested classes. Nested class instances are cached by name in a
 * static map that is never cleared.
 */
package com.mellerel.util;

import android.content.Context;
import android.util.Log;

import java.lang.reflect.Modifier;
import java.util.HashMap;

public final class ResourceUtil {
	private static HashMap<String, Object> resourceClassCache = new HashMap<String, Object>();

	public static int getIdByName(Context context, String className,
			String resString) {
		String resPackage = context.getPackageName();
		int id = context.getResources().getIdentifier(resString, className,
				resPackage);
		// getIdentifier returns 0 when no resource matches. The 0 is logged under errorTag and
		// still returned to the caller.
		if (id == 0)
			Log.e(PermissionRegistry.errorTag, "getIdByName err=>  name  "
					+ resString + "  className  " + className);
		return id;
	}

	private static Object getResourceClass(Context context, String _className) {
		if (resourceClassCache.containsKey(_className))
			return resourceClassCache.get(_className);
		try {
			Class rClass = Class.forName(context.getPackageName() + ".R");
			for (Class innerClass : rClass.getClasses()) {
				int modifier = innerClass.getModifiers();
				String className = innerClass.getName();
				// Matching is by substring of the nested class name, such as "layout" in
				// "R$layout", and the first match in getClasses order wins. Only a found class is
				// cached; a miss is looked up again on the next call.
				if (Modifier.toString(modifier).contains("static")
						&& className.contains(_className)) {
					resourceClassCache.put(_className, innerClass.getConstructor()
							.newInstance());
					return resourceClassCache.get(_className);
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	private static Object getResourceValue(Context context, String _className,
			String fieldName) {
		try {
			Object obj = getResourceClass(context, _className);
			Class clazz = obj.getClass();
			// Reads a static field, so the object passed to get is ignored. If no class was found,
			// obj is null and the NullPointerException is caught, which yields null.
			return clazz.getField(fieldName).get(clazz);
		} catch (Exception e) {
			e.printStackTrace();

		}
		return null;
	}
}
