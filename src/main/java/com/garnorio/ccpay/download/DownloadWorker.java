/*
 * Downloads one file over HTTP into its destination path, resuming from the existing file length
 * with a Range request, and runs as a priority-2 task on TaskQueue. The constructor checks
 * DownloadStore: a saved task with the same URL is reused and marked preparing; otherwise a fresh
 * task replaces it and the old destination file is deleted. Either way a queued event is sent.
 * execute reloads the saved task, streams the response into the file, and saves progress through
 * DownloadManager2 at most every 750 ms. It ends with a complete, pause, cancel or error event.
 * The running flag, cleared by pause or setRunning from another thread, stops the loop.
 */
package com.garnorio.ccpay.download;

import android.util.Log;

import com.garnorio.ccpay.http.PrioritizedTask;

import java.io.File;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadWorker extends PrioritizedTask {

	/**
	 * Volatile because pause and setRunning write it from other threads while execute's loop reads
	 * it.
	 */
	private volatile boolean running = true;
	/**
	 * Set when execute starts; pauseTask uses it to choose between stopping the loop and pausing a
	 * queued worker directly.
	 */
	private boolean executing = false;

	private String apkName;
	private String packageName;
	private long totalSize;
	private String downloadUrl;
	private String iconUrl;
	private String destinationPath;
	private String downloadFrom;

	private DownloadCallback callback;
	private PauseListener pauseListener;
	private boolean resumed; // 判断下载是否是恢复下载的

	private boolean cancelRequested = false; // 暂停时是否要求取消

	public DownloadWorker(String apkName, String packageName, String downloadUrl, String iconUrl, String destinationPath, String downloadFrom, long totalSize, DownloadCallback callback) {
		this.apkName = apkName;
		this.packageName = packageName;
		this.totalSize = totalSize;
		this.downloadUrl = downloadUrl;
		this.iconUrl = iconUrl;
		this.destinationPath = destinationPath;
		this.downloadFrom = downloadFrom;
		this.callback = callback;
		init();
	}

	private void init() {
		// The task counts as resumed when the saved task already has this URL; its byte count and
		// file are then kept. Otherwise a new task with zero bytes replaces the stored one, and
		// the file at the destination path is deleted.
		DownloadTask toDownload = DownloadStore.getTask();
		// 判断是否是恢复下载的（保存的是另一个下载地址时为新任务）
		if (toDownload == null || !downloadUrl.equals(toDownload.downloadUrl)) {
			resumed = false;
		} else {
			resumed = true;
		}

		// 初始化
		if (!resumed) {
			toDownload = new DownloadTask();
			toDownload.apkName = apkName;
			toDownload.packageName = packageName;
			toDownload.iconUrl = iconUrl;
			toDownload.startTime = System.currentTimeMillis() / 1000;
			toDownload.currentBytes = 0;
			toDownload.totalBytes = (int) totalSize;
			toDownload.downloadUrl = downloadUrl;
			toDownload.destinationPath = destinationPath;
			toDownload.downloadFrom = downloadFrom;
			toDownload.state = DownloadTask.STATE_PREPARING_DOWNLOAD;
			// 删除该文件
			new File(toDownload.destinationPath).delete();

			DownloadManager2.getInstance().saveTask(toDownload);
		} else {
			toDownload.state = DownloadTask.STATE_PREPARING_DOWNLOAD;
			DownloadManager2.getInstance().updateTask(toDownload);
		}

		notifyQueued(toDownload);
	}

	// 是否是恢复下载的
	public boolean isResumed() {
		return resumed;
	}

	public boolean isExecuting() {
		return executing;
	}

	public void setRunning(boolean running) {
		this.running = running;
	}

	@Override
	public int getPriority() {
		return 2;
	}

	@Override
	public boolean execute() {
		// A worker paused or stopped while still queued does nothing when its turn comes.
		if (!running) {
			return false;
		}
		executing = true;

		int startBytes = 0;
		DownloadTask toDownload = DownloadStore.getTask();
		// Reloaded here because the stored task may have changed while this worker waited. A
		// different URL starts over, and a task already downloaded restarts from zero with its
		// file removed.
		if (toDownload == null || !downloadUrl.equals(toDownload.downloadUrl)) {
			toDownload = new DownloadTask();
			toDownload.apkName = apkName;
			toDownload.packageName = packageName;
			toDownload.iconUrl = iconUrl;
			toDownload.startTime = System.currentTimeMillis() / 1000;
			toDownload.currentBytes = 0;
			toDownload.totalBytes = (int) totalSize;
			toDownload.downloadUrl = downloadUrl;
			toDownload.destinationPath = destinationPath;
			toDownload.downloadFrom = downloadFrom;
			toDownload.state = DownloadTask.STATE_PREPARING_DOWNLOAD;
			// 删除该文件
			new File(toDownload.destinationPath).delete();
		} else if (toDownload.state == DownloadTask.STATE_DOWNLOADED) {
			toDownload.currentBytes = 0;
			toDownload.state = DownloadTask.STATE_PREPARING_DOWNLOAD;
			// 删除该文件
			new File(toDownload.destinationPath).delete();
		}

		// 判断是否保存路径
		if (!destinationPath.equals(toDownload.destinationPath)) {
			// When the stored path differs from this worker's destinationPath, the count and state
			// are reset, but the file below is still opened at the stored path.
			toDownload.currentBytes = 0;
			toDownload.state = DownloadTask.STATE_PREPARING_DOWNLOAD;
		}

		InputStream inputStream = null;
		RandomAccessFile fos = null;
		try {
			// 判断文件是否存在
			File destinationFile = new File(toDownload.destinationPath);
			if (!destinationFile.exists()) {
				// 创建文件
				destinationFile.createNewFile();
			}
			// 开始下载位置，中途暂停位置
			startBytes = (int) destinationFile.length();
			// The resume offset is the current file length, and a file already at or past the
			// expected total is fetched again from 0. For example, a 4000-byte partial file of a
			// 10000-byte download requests bytes=4000-.
			if (startBytes >= totalSize) {
				startBytes = 0;
			}
			// 设置起始下载的位置
			toDownload.currentBytes = startBytes;
			// 创建uri
			URL url;
			// 将下载路径中的空格替换掉
			String downUrl = toDownload.downloadUrl.replaceAll(" ", "%20");
			// Only spaces are escaped, as %20; other characters in the URL are passed as they are.
			url = new URL(downUrl);
			// 设置连接参数
			HttpURLConnection httpcon = (HttpURLConnection) url.openConnection();
			// setFollowRedirects is a static setting, so it applies to every HttpURLConnection in
			// the process, not just this one.
			HttpURLConnection.setFollowRedirects(true);
			httpcon.setConnectTimeout(5000);
			httpcon.setRequestMethod("GET");
			httpcon.setRequestProperty("Accept", "image/gif, image/jpeg, image/pjpeg, image/pjpeg, application/x-shockwave-flash, application/xaml+xml, application/vnd.ms-xpsdocument, application/x-ms-xbap, application/x-ms-application, application/vnd.ms-excel, application/vnd.ms-powerpoint, application/msword, */*");
			httpcon.setRequestProperty("Accept-Language", "zh-CN");
			httpcon.setRequestProperty("Referer", downloadUrl);
			httpcon.setRequestProperty("Charset", "UTF-8");
			httpcon.setRequestProperty("Range", "bytes=" + startBytes + "-");
			httpcon.setRequestProperty("User-Agent", "Mozilla/4.0 (compatible; MSIE 8.0; Windows NT 5.2; Trident/4.0; .NET CLR 1.1.4322; .NET CLR 2.0.50727; .NET CLR 3.0.04506.30; .NET CLR 3.0.4506.2152; .NET CLR 3.5.30729)");
			httpcon.setRequestProperty("Connection", "Keep-Alive");
			inputStream = httpcon.getInputStream();
			// 服务器不支持断点续传时返回整个文件，从头写入
			if (httpcon.getResponseCode() != HttpURLConnection.HTTP_PARTIAL) {
				// Any status other than 206 means the whole file is being sent, so writing and
				// counting restart at 0. For example, a 200 reply to bytes=4000- resets both to 0.
				startBytes = 0;
				toDownload.currentBytes = startBytes;
			}

			notifyStart(toDownload);

			long lastNotifyTime = System.currentTimeMillis();
			byte[] buffer = new byte[16384]; // 大点的buffer
			int readThisTurn;
			// Mode "rwd" writes file content to the device synchronously on each write.
			fos = new RandomAccessFile(new File(toDownload.destinationPath), "rwd");
			//设置文件的起始写入位置
			fos.seek(startBytes);

			toDownload.state = DownloadTask.STATE_DOWNLOADING;
			// running is checked before each read and again before each write, so a pause between
			// the two drops the bytes just read. Because neither the file nor currentBytes grew,
			// the next resume fetches those bytes again.
			while (running && (readThisTurn = inputStream.read(buffer, 0, buffer.length)) != -1) {
				if (running) {
					fos.write(buffer, 0, readThisTurn);
					toDownload.currentBytes += readThisTurn;

					long now = System.currentTimeMillis();
					// 750ms报告一次进度，不然太频繁会阻塞UI
					if (now - lastNotifyTime >= 750) {
						// Progress is saved and reported at most once per 750 ms; the last partial
						// interval reaches listeners through the final complete, pause or cancel
						// event instead.
						lastNotifyTime = now;
						notifyProgress(toDownload);
					}
				}
			}

			// If the loop ended with running still true, it reached end of stream, which counts as
			// complete. Otherwise cancelRequested chooses between a pause event and a cancel
			// event, and both leave the state as paused.
			if (running) {
				toDownload.completedTime = System.currentTimeMillis() / 1000;
				toDownload.state = DownloadTask.STATE_DOWNLOADED;
				notifyComplete(toDownload);
			} else {
				if (!cancelRequested) {
					toDownload.state = DownloadTask.STATE_PAUSED;
					notifyPaused(toDownload);
				} else {
					toDownload.state = DownloadTask.STATE_PAUSED;
					notifyCancelled(toDownload);
				}
			}
			fos.close();
			inputStream.close();
		} catch (Exception e) {
			Log.v("TAG", "" + e.getMessage());
			toDownload.state = DownloadTask.STATE_INSTALLED;
			notifyError(toDownload, "网络异常");
			try {
				if (fos != null) {
					fos.close();
				}
				if (inputStream != null) {
					inputStream.close();
				}
			} catch (Exception e2) {
			}
			return false;
		}

		return false;
	}

	private void notifyCancelled(DownloadTask toDownload) {
		if (callback != null) {
			callback.onCancel(toDownload);
		}
	}

	/**
	 * Saves the task before telling the pause listener and then the callback, so anything that
	 * reloads from DownloadStore sees the paused state.
	 */
	public void notifyPaused(DownloadTask toDownload) {
		DownloadManager2.getInstance().updateTask(toDownload);

		if (pauseListener != null) {
			pauseListener.onPaused();
		}

		if (callback != null) {
			callback.onPause(toDownload);
		}
	}

	/**
	 * Only stores the listener and the cancel flag and clears running; the actual pause or cancel
	 * event comes later from execute once its loop sees running false.
	 */
	public void pause(PauseListener listener, boolean cancel) {
		pauseListener = listener;
		cancelRequested = cancel;
		if (pauseListener != null) {
			pauseListener.onPauseRequested();
		}
		running = false;
	}

	private void notifyStart(DownloadTask toDownload) {
		DownloadManager2.getInstance().updateTask(toDownload);
		if (callback != null) {
			callback.onStart(toDownload);
		}
	}

	/**
	 * Unlike the other notifications, this one does not save the task, because init has just saved
	 * it.
	 */
	private void notifyQueued(DownloadTask toDownload) {
		if (callback != null) {
			callback.onQueued(toDownload);
		}
	}

	private void notifyProgress(DownloadTask toDownload) {
		DownloadManager2.getInstance().updateTask(toDownload);
		if (callback != null) {
			callback.onProgress(toDownload);
		}
	}

	private void notifyComplete(DownloadTask toDownload) {
		DownloadManager2.getInstance().updateTask(toDownload);

		if (callback != null) {
			callback.onComplete(toDownload);
		}
	}

	private void notifyError(DownloadTask toDownload, String errorMessage) {
		DownloadManager2.getInstance().updateTask(toDownload);

		if (callback != null) {
			callback.onError(toDownload, errorMessage);
		}
	}
}
