/*
 * A plain mutable record of one download's persisted fields; the STATE_ constants give the values
 * used in state.
 */
package com.garnorio.ccpay.download;

/**
 * 描述：下载信息存储bean类
 * 
 */
public class DownloadTask{

	// 未下载
	final static int STATE_UNKNOWN = 0;
	// 下载
	final static int STATE_DOWNLOADING = 1;
	// 等待下载
	final static int STATE_PREPARING_DOWNLOAD = 2;
	// 下载完成
	final static int STATE_DOWNLOADED = 3;
	// 暂停
	final static int STATE_PAUSED = 4;
	// 打开
	final static int STATE_INSTALLED = 5;

	public int id;
	public String downloadUrl;
	public String iconUrl;
	public String packageName;
	public String apkName;
	public String destinationPath;
	/**
	 * Byte counts are ints, so sizes are held as 32-bit counts in memory and in the store.
	 */
	public int currentBytes;
	public int totalBytes;
	public long startTime;
	public long completedTime;
	public String downloadFrom;

	public int state;
}
