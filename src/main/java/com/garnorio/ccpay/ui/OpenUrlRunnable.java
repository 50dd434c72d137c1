/*
 * Downloads a URL passed from page JavaScript through DownloadManager into the public Downloads
 * folder. The download may use mobile or Wi-Fi and is visible in the downloads UI. A
 * DownloadReceiver for ACTION_DOWNLOAD_COMPLETE is registered on the page's activity. The queue id
 * is stored in the fragment's downloadId.
 */
package com.garnorio.ccpay.ui;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Environment;

class OpenUrlRunnable implements Runnable {
    final CcPayJsBridge bridge;
    final String url;

    OpenUrlRunnable(CcPayJsBridge bridge, String url) {
        this.bridge = bridge;
        this.url = url;
    }

    @Override
    public void run() {
        DownloadManager downloadManager = (DownloadManager) this.bridge.page.activity
                .getSystemService(Context.DOWNLOAD_SERVICE);
        Uri uri = Uri.parse(this.url);
        DownloadManager.Request request = new DownloadManager.Request(uri);
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE
                | DownloadManager.Request.NETWORK_WIFI);
        request.setVisibleInDownloadsUi(true);
        String fileName;
        // File name is the text after the last "/", minus any query. Example: "a/b/app.apk?v=2"
        // gives "app.apk?v=2", then "app.apk". A URL ending in "/" gives "", and one with no "/"
        // past index 0 also falls back to the current time in milliseconds.
        if (this.url.lastIndexOf("/") > 0) {
            fileName = this.url.substring(this.url.lastIndexOf("/") + 1);
            // 去掉查询参数
            int qm = fileName.lastIndexOf("?");
            if (qm >= 0) {
                fileName = fileName.substring(0, qm);
            }
            // 以 / 结尾的地址没有文件名
            if (fileName.length() == 0) {
                fileName = String.valueOf(System.currentTimeMillis());
            }
        } else {
            fileName = String.valueOf(System.currentTimeMillis());
        }
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
        IntentFilter intentFilter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        BroadcastReceiver downloadReceiver = new DownloadReceiver(this);
        // The receiver is registered before enqueue, so a completion broadcast cannot arrive
        // before it is listening.
        this.bridge.page.activity.registerReceiver(downloadReceiver, intentFilter);
        this.bridge.page.downloadId = downloadManager.enqueue(request);
    }
}
