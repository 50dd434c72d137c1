/*
 * Wraps one SharedPreferences file, either the app default or a named private file, and batches
 * writes through a single editor created on demand. putInt and putString only stage values. The
 * AndCommit variants commit and then drop the editor, so the next write starts a fresh one.
 * commit() flushes staged values but keeps the editor.
 */
package com.garnorio.ccpay.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.ArrayList;
import java.util.List;

/***
 * Simple encapsulation of SharedPreferences access.
 */
public class SharedPrefs implements
		SharedPreferences.OnSharedPreferenceChangeListener {
	public interface Listener {
		void onPreferenceChanged(SharedPreferences prefs, String key);
	}

	private List<Listener> listeners = null;
	private boolean listening = false;

	private SharedPreferences preferences = null;
	private SharedPreferences.Editor editor = null;

	public SharedPrefs(Context context) {
		preferences = PreferenceManager.getDefaultSharedPreferences(context);
		listeners = new ArrayList<Listener>();
	}

	public SharedPrefs(Context context, final String name) {
		preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
		listeners = new ArrayList<Listener>();
	}

	public String getString(final String key, final String defaultVal) {
		return preferences.getString(key, defaultVal);
	}

	public int getInt(final String key, final int defaultVal) {
		return preferences.getInt(key, defaultVal);
	}

	public void putInt(final String key, final int val) {
		if (editor == null) {
			// Created on the first write and reused by later puts until an AndCommit call clears
			// it.
			editor = preferences.edit();
		}
		editor.putInt(key, val);
	}

	public void putIntAndCommit(final String key, final int val) {
		putInt(key, val);
		// commit writes synchronously before returning.
		editor.commit();
		editor = null;
	}

	public void putString(final String key, final String val) {
		if (editor == null) {
			editor = preferences.edit();
		}
		editor.putString(key, val);
	}

	public void putStringAndCommit(final String key, final String val) {
		putString(key, val);
		editor.commit();
		editor = null;
	}

	public void commit() {
		if (editor != null) {
			// The editor is kept, so later puts add to the same one.
			editor.commit(); // not mind return value
		}
	}

	@Override
	public void onSharedPreferenceChanged(SharedPreferences preferences,
			String key) {
		if (listening && listeners != null) {
			// Walks backwards, so the most recently added listener is called first.
			for (int i = listeners.size() - 1; i >= 0; i--) {
				listeners.get(i).onPreferenceChanged(preferences, key);
			}
		}
	}

	public SharedPreferences getPreferences() {
		return preferences;
	}

}
