/*
 * Wraps two SharedPreferences files. One is global, named dc.preferences; the other is per app
 * key, so appKey abc gives dc.abc.preferences. init must run first: before it, reads return the
 * given default, writes do nothing and removals return false. The unprefixed methods build the key
 * from the session key prefix, an underscore and the name, then defer to the Raw methods, which
 * use keys as given. Writes use commit, so they finish synchronously.
 */
package com.dataeye.telemetry;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsStore {
    public static String prefsNameFormat = "dc.%1$s.preferences";
    public static String defaultPrefsName = "dc.preferences";
    private static SharedPreferences prefs = null;
    private static SharedPreferences globalPrefs = null;

    public static long getLong(String name, long defaultValue) {
        // With a key prefix of p, getLong("count", 0) reads p_count. Another prefix sees a
        // separate set of values within the same file.
        return getLongRaw(new StringBuilder(String.valueOf(Session.getKeyPrefix())).append("_").append(name).toString(), defaultValue);
    }

    public static String getString(String name, String defaultValue) {
        return getStringRaw(new StringBuilder(String.valueOf(Session.getKeyPrefix())).append("_").append(name).toString(), defaultValue);
    }

    public static void init(Context context, String appKey) {
        globalPrefs = context.getApplicationContext().getSharedPreferences(defaultPrefsName, Context.MODE_PRIVATE);
        prefs = context.getApplicationContext().getSharedPreferences(String.format(prefsNameFormat, appKey), Context.MODE_PRIVATE);
    }

    public static boolean removeKey(String key) {
        // Returns the commit result, so false means either init has not run or the write failed.
        return prefs != null?prefs.edit().remove(new StringBuilder(String.valueOf(Session.getKeyPrefix())).append("_").append(key).toString()).commit():false;
    }

    public static void putLong(String key, long value) {
        putLongRaw(new StringBuilder(String.valueOf(Session.getKeyPrefix())).append("_").append(key).toString(), value);
    }

    public static void putString(String key, String value) {
        putStringRaw(new StringBuilder(String.valueOf(Session.getKeyPrefix())).append("_").append(key).toString(), value);
    }

    public static boolean removeRaw(String key) {
        return prefs != null?prefs.edit().remove(key).commit():false;
    }

    public static long getLongRaw(String name, long defaultValue) {
        return prefs != null?prefs.getLong(name, defaultValue):defaultValue;
    }

    public static String getStringRaw(String name, String defaultValue) {
        // Any exception from the read, such as a stored value that is not a string, is logged
        // through DebugLog, and the default is returned instead.
        try {
            if(prefs != null) {
                defaultValue = prefs.getString(name, defaultValue);
            }
        } catch (Exception e) {
            DebugLog.logException("Get SharedPreferences Info , error" + e.getMessage(), e);
        }

        return defaultValue;
    }

    public static String getGlobalString(String name, String defaultValue) {
        // Same as getStringRaw, but reads the global file, whose name does not depend on the app
        // key passed to init.
        try {
            if(globalPrefs != null) {
                defaultValue = globalPrefs.getString(name, defaultValue);
            }
        } catch (Exception e) {
            DebugLog.logException("Get SharedPreferences Info , error" + e.getMessage(), e);
        }

        return defaultValue;
    }

    public static void putLongRaw(String key, long value) {
        if(prefs != null) {
            SharedPreferences.Editor ed = prefs.edit();
            ed.putLong(key, value);
            ed.commit();
        }

    }

    public static void putStringRaw(String key, String value) {
        if(prefs != null) {
            SharedPreferences.Editor ed = prefs.edit();
            ed.putString(key, value);
            ed.commit();
        }

    }

    public static void putGlobalString(String key, String value) {
        // Writes only to the global file and uses the key as given, without the session prefix.
        if(globalPrefs != null) {
            SharedPreferences.Editor ed = globalPrefs.edit();
            ed.putString(key, value);
            ed.commit();
        }

    }
}
