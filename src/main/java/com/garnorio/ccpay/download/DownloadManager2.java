/*
 * Keeps one process-wide manager that starts, pauses and tracks downloads keyed by download URL.
 * addTask creates a DownloadWorker, puts it on the shared TaskQueue and records it in tasks. Each
 * worker reports its events to one ListenerDispatcher, which forwards them to the registered
 * listeners and removes the URL from tasks on pause, cancel or error. Task details persist through
 * DownloadStore, which holds only one saved task; when the manager is first created, that saved
 * task's state is set to paused.
 */
package com.garnorio.ccpay.download;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 描述：下载管理类
 * 
 */
public class DownloadManager2 {

	private static DownloadManager2 instance;

	private DownloadCallback internalListener = new ListenerDispatcher(this);
	// 任务列表
	ConcurrentHashMap<String, DownloadWorker> tasks = new ConcurrentHashMap<String, DownloadWorker>();
	// 监听器
	List<DownloadCallback> listeners = new ArrayList<DownloadCallback>();

	private DownloadManager2() {
	}

	public static DownloadManager2 getInstance() {
		synchronized (DownloadManager2.class) {
			if (instance == null) {
				// Runs once per process, so a saved task left mid-download by an earlier run loads
				// as paused.
				instance = new DownloadManager2();

				// 把保存的任务状态修改为暂停
				DownloadStore.setStatePaused();
			}
		}
		return instance;
	}

	// 获取保存的任务
	public DownloadTask getSavedTask() {
			return DownloadStore.getTask();
	}

	// 添加监听器
	public void addListener(DownloadCallback listener) {
		if (listeners != null) {
			if (!listeners.contains(listener)) {
				listeners.add(listener);
			}
		}
	}

	// 移除监听器
	public void removeListener(DownloadCallback listener) {
		listeners.remove(listener);
	}

	/**
	 *
	 * @param apkName
	 *            apk名字
	 * @param packageName
	 *            包名
	 * @param downUrl
	 *            下载链接
	 * @param iconUrl
	 *            图标
	 * @param destinationPath
	 *            apk保存路径
	 * @return 新建的下载任务返回true，否则返回false
	 */
	// 添加下载任务
	public synchronized boolean addTask(String apkName, String packageName, String downUrl, String iconUrl, String destinationPath, String downloadFrom, long size) {
		// A URL already in tasks is not added again, and the call returns false.
		if (!tasks.containsKey(downUrl)) {
			DownloadWorker worker = new DownloadWorker(apkName, packageName, downUrl, iconUrl, destinationPath, downloadFrom, size, internalListener);
			TaskQueue.getInstance().enqueue(worker);
			tasks.put(downUrl, worker);
			Log.v("TAG", "addDownloadTask");
			// Returns true for a fresh download, and false when the saved task already had this
			// URL and the worker resumes it.
			return !worker.isResumed();
		}
		return false;
	}

	// 暂停下载
	public synchronized void pauseTask(String downloadUrl, PauseListener listener) {
		DownloadWorker current = tasks.get(downloadUrl);
		// An executing worker is only asked to stop, and its download loop reports the pause
		// later. A worker still waiting in the queue is stopped here, the saved task is marked
		// paused, and the listener is told at once.
		if (current != null && current.isExecuting()) {
			current.pause(listener, false);
		} else if (current != null) {
			current.setRunning(false);
			DownloadTask dbTask = DownloadStore.getTask();
			if (dbTask != null) {
				dbTask.state = DownloadTask.STATE_PAUSED;
				getInstance().updateTask(dbTask);
			}
			if (listener != null) {
				listener.onPaused();
			}
		}
		// In both cases the worker leaves the queue and the tasks map, so the same URL can be
		// added again.
		TaskQueue.getInstance().removeTask(current);
		// 移除下载任务
		if (tasks.containsKey(downloadUrl)) {
			tasks.remove(downloadUrl);
		}
	}

	// 保存当前任务
	public void saveTask(DownloadTask task) {
		DownloadStore.saveTask(task);
	}

	// 更新当前任务
	public void updateTask(DownloadTask task) {
		DownloadStore.saveTask(task);
	}

	// 获得apk保存路径
	public String getApkPath(Context context, String destinationName) {
		// The result is the external storage root plus destinationName and ".apk"; for example
		// "game" gives <root>/game.apk.
		File file;
		String pathDir;
		file = Environment.getExternalStorageDirectory();
		if (!file.exists()) {
			try {
				file.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		pathDir = file.getPath();
		File saveApkFile = new File(pathDir, destinationName + ".apk");
		return saveApkFile.getAbsolutePath();
	}

	// 清除downloadUrl
	public void clearDownloadUrl() {
		DownloadStore.clearDownloadUrl();
	}
}
