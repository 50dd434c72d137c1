/*
 * Persists a single download task as fields in one private SharedPreferences file named after this
 * class, so saving any task overwrites the one before it. The download URL marks whether a task is
 * present: loadTask returns null when it is empty, and saveTask writes nothing when the task has
 * none. Each write is committed synchronously.
 */
package com.garnorio.ccpay.download;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.garnorio.ccpay.sdk.SDK;

/**
 * 描述：下载信息存储器
 * 
 */
public class DownloadStore {

	public static DownloadTask getTask() {
			return loadTask();
	}

	public static void clearDownloadUrl() {
		// Blanking only the URL is enough to make loadTask report no saved task; the other fields
		// stay stored.
		getSharedPreferences().edit().putString("download_url", "").commit();
	}

	public static void setStatePaused() {
		getSharedPreferences().edit().putInt("state", DownloadTask.STATE_PAUSED).commit();
	}

	public static DownloadTask loadTask() {
		SharedPreferences sp = getSharedPreferences();
		DownloadTask task = new DownloadTask();

		String downloadUrl = sp.getString("download_url", "");
		if (TextUtils.isEmpty(downloadUrl)) {
			return null;
		} else {
			task.downloadUrl = downloadUrl;
		}

		task.id = sp.getInt("id", 0);
		task.iconUrl = sp.getString("icon_url", "");
		task.packageName = sp.getString("package_name", "");
		task.apkName = sp.getString("apk_name", "");
		task.destinationPath = sp.getString("destination_path", "");
		task.currentBytes = sp.getInt("current_bytes", 1);
		task.totalBytes = sp.getInt("total_bytes", 1);
		task.state = sp.getInt("state", 0);
		// Times are kept as ints: saveTask narrows the long values, and a missing entry falls back
		// to the current time narrowed the same way.
		task.startTime = sp.getInt("start_time", (int) System.currentTimeMillis());
		task.completedTime = sp.getInt("completed_time", (int) System.currentTimeMillis());
		task.downloadFrom = sp.getString("download_from", "");

		return task;
	}

	public static void saveTask(DownloadTask task) {
		SharedPreferences sp = getSharedPreferences();
		if(!TextUtils.isEmpty(task.downloadUrl)){
			SharedPreferences.Editor editor = sp.edit();
			editor.putInt("id", task.id);
			editor.putString("download_url", task.downloadUrl);
			editor.putString("icon_url", task.iconUrl);
			editor.putString("package_name", task.packageName);
			editor.putString("apk_name", task.apkName);
			editor.putString("destination_path", task.destinationPath);
			editor.putInt("current_bytes", task.currentBytes);
			editor.putInt("total_bytes", task.totalBytes);
			editor.putInt("state", task.state);
			editor.putInt("start_time", (int) task.startTime);
			editor.putInt("completed_time", (int) task.completedTime);
			editor.putString("download_from", task.downloadFrom);
			editor.commit();
		}
	}

	public final static SharedPreferences getSharedPreferences() {
		return SDK.getInstance().getApplication().getSharedPreferences(DownloadStore.class.getSimpleName(), Context.MODE_PRIVATE);
	}
}
