/*
 * Plain holder for platform name, game id and key, filled in by PlatformLoader.
 */
package com.mellerel.util;

public final class PlatformInfo {
	String platformName;
	String gameId;
	String key;

	private String getGameId() {
		return gameId;
	}

	public final String getPlatformName() {
		return platformName;
	}

	private String getKey() {
		return key;
	}
}
