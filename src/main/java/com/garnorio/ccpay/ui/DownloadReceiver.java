/*
 * Handles the broadcast sent when a download finishes. It compares the finished download's id with
 * the id stored on the page reached through openUrlRunnable.bridge. If they match, it asks the
 * DownloadManager for that download's local file URI, logs it and shows it in a long toast.
 */
package com.garnorio.ccpay.ui;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;

import com.garnorio.ccpay.core.Logger;
import com.garnorio.ccpay.core.ToastUtil;

/**  
 * 下载完成的广播接收
 */
class DownloadReceiver extends BroadcastReceiver {

	final OpenUrlRunnable openUrlRunnable;

	DownloadReceiver(OpenUrlRunnable openUrlRunnable) {
		this.openUrlRunnable = openUrlRunnable;
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		//获取下载管理器
		DownloadManager manager = (DownloadManager) openUrlRunnable.bridge.page.activity.getSystemService(Context.DOWNLOAD_SERVICE);
		//获取下载的ID标识
		long completeDownloadId = 
				intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L);
		//获取软件下载的时候记录的id
		long currentDownLoadId = openUrlRunnable.bridge.page.downloadId;
		//侦错
		if (currentDownLoadId != completeDownloadId || currentDownLoadId == -1) {
			return;
		}
		//初始化query
		DownloadManager.Query query = new DownloadManager.Query();
		query.setFilterById(completeDownloadId);
		Cursor c = manager.query(query);
		// An empty cursor, for example when the download record is already gone, skips the log and
		// toast, but the cursor is still closed below.
		if (c.moveToFirst()) {
			//保存下载文件名和路径
			int fileUriIdx = c.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI);
			String fileUri = c.getString(fileUriIdx);//文件
			Logger.d(fileUri);
			//显示下载完毕的提示
			ToastUtil.showLong(context, "已下载完成~\n保存在系统下载目录，文件名为："
					+ fileUri);
		}
		//关闭游标
		c.close();
	}

}
