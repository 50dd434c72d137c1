/*
 * Fans each worker event out to every listener registered on the manager. An exception from one
 * listener is caught and printed, so the rest still run. Pause, error and cancel first drop the
 * task's URL from the manager's tasks map, so the URL can be added again. Cancel also blanks the
 * saved URL and deletes the downloaded file before any listener hears of it.
 */
package com.garnorio.ccpay.download;

import java.io.File;

class ListenerDispatcher implements DownloadCallback {

    final DownloadManager2 manager;

    ListenerDispatcher(DownloadManager2 downloadManager2) {
        manager = downloadManager2;
    }

    @Override
    public void onStart(DownloadTask task) {
        for (DownloadCallback callback : manager.listeners) {
            try {
                callback.onStart(task);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onProgress(DownloadTask task) {
        for (DownloadCallback callback : manager.listeners) {
            try {
                callback.onProgress(task);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onComplete(DownloadTask task) {
        for (DownloadCallback callback : manager.listeners) {
            try {
                callback.onComplete(task);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onError(DownloadTask task, String errorMessage) {
            // Error and pause drop only the map entry; the saved task keeps its URL, so adding
            // that URL again resumes from the existing file.
            manager.tasks.remove(task.downloadUrl);
            for (DownloadCallback callback : manager.listeners) {
                try {
                    callback.onError(task, errorMessage);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
    }

    @Override
    public void onPause(DownloadTask task) {
        manager.tasks.remove(task.downloadUrl);
        for (DownloadCallback callback : manager.listeners) {
            try {
                callback.onPause(task);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onQueued(DownloadTask task) {
        for (DownloadCallback callback : manager.listeners) {
            try {
                callback.onQueued(task);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onCancel(DownloadTask task) {
        // Blanking the saved URL makes DownloadStore report no task, so a later addTask for this
        // URL starts fresh instead of resuming.
        manager.clearDownloadUrl();
        manager.tasks.remove(task.downloadUrl);
        new File(task.destinationPath).delete();
        for (DownloadCallback callback : manager.listeners) {
            try {
                callback.onCancel(task);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
