/*
 * Receives the lifecycle events of one download task: queued, start, progress, complete, pause,
 * cancel, and error with a message.
 */
package com.garnorio.ccpay.download;

public interface DownloadCallback {
    void onStart(DownloadTask downloadTask);

    void onProgress(DownloadTask downloadTask);

    void onComplete(DownloadTask downloadTask);

    void onError(DownloadTask downloadTask, String msg);

    void onPause(DownloadTask downloadTask);

    void onQueued(DownloadTask downloadTask);

    void onCancel(DownloadTask downloadTask);
}
