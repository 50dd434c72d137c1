/*
 * Holds shared log tags, a table from Android permission names to Chinese display labels, and
 * per-instance routes that map a project name to TestDo.class.
 */
package com.mellerel.util;

import com.mellerel.presenter.TestDo;

import java.util.HashMap;
import java.util.Map;

public final class PermissionRegistry {
	public static String warningTag = "spwarning";

	/**
	 * ResourceUtil logs under this tag when a resource name cannot be resolved.
	 */
	public static String errorTag = "sperroring";

	private static String versionFlag = "1";

	public static final Map permissionDescriptions = new HashMap();

	static {
		permissionDescriptions.put("android.permission.READ_EXTERNAL_STORAGE",
				"存储权限");
		permissionDescriptions.put("android.permission.WRITE_EXTERNAL_STORAGE",
				"存储权限");
		permissionDescriptions.put("android.permission.READ_PHONE_STATE", "手机状态");
	}

	public Map routes = new HashMap();

	public PermissionRegistry(String projectName) {
		routes.put(projectName, TestDo.class);
	}
}
