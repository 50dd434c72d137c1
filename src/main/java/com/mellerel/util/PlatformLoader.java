/*
 * Loads platform settings once from the classpath file /META-INF/platform and caches them through
 * a weak reference. If the file cannot be read, getPlatform returns a fresh PlatformInfo whose
 * name is the project argument. That fallback is not put in the weak reference, so later calls try
 * the file again.
 */
package com.mellerel.util;

import android.content.Context;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;

public class PlatformLoader {
	private static WeakReference platformRef;
	private static PlatformInfo fallbackPlatform;

	public static PlatformInfo getPlatform(Context context, String project) {
		if (platformRef != null && platformRef.get() != null)
			return (PlatformInfo) platformRef.get();
		// The second check inside the lock stops two threads from both parsing the file.
		synchronized (PlatformLoader.class.getName()) {
			if (platformRef != null && platformRef.get() != null)
				return (PlatformInfo) platformRef.get();

			PlatformInfo platform = loadPlatformFile("platform");
			if (platform != null) {
				platformRef = new WeakReference(platform);
				return platform;
			}
			fallbackPlatform = new PlatformInfo();
			fallbackPlatform.platformName = project;
			return fallbackPlatform;
		}
	}

	private static PlatformInfo loadPlatformFile(String fileName) {
		PlatformInfo platform = null;
		try {
			// When the resource is missing, the null stream makes InputStreamReader throw before
			// platform is assigned, so null is returned and getPlatform falls back.
			BufferedReader reader = new BufferedReader(new InputStreamReader(
					PlatformLoader.class.getResourceAsStream("/META-INF/"
							+ fileName), "utf-8"));
			String line;
			platform = new PlatformInfo();
			while ((line = reader.readLine()) != null) {
				line = line.trim();
				if (!line.isEmpty()) {
					// Lines are key:value. Only the first two parts are used, so "key:a:b" stores
					// "a". Lines with no colon are skipped. An exception partway through returns
					// the fields read so far.
					String[] info = line.split(":");
					if (info.length < 2) {
						continue;
					}
					if (info[0].equals("plat_form"))
						platform.platformName = info[1];
					else if (info[0].equals("game_id"))
						platform.gameId = info[1];
					else if (info[0].equals("key")) {
						platform.key = info[1];
					}
				}
			}
			reader.close();
		} catch (Exception e) {
		}
		return platform;
	}
}
