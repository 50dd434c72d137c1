package com.garnorio.ccpay.download;

import java.io.File;

class ListenerDispatcher implements DownloadCallback {

    final DownloadManager2 manager;

    ListenerDispatcher(DownloadManager2 downloadManager2) {
        manager = downloadManager2;
    }

    @Override
    public void onStart(DownloadTask DownloadTask) {
        for (DownloadCallback callback : manager.listeners) {
            try {
                callback.onStart(DownloadTask);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onProgress(DownloadTask DownloadTask) {
        for (DownloadCallback callback : manager.listeners) {
            try {
                callback.onProgress(DownloadTask);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onComplete(DownloadTask DownloadTask) {
        for (DownloadCallback callback : manager.listeners) {
            try {
                callback.onComplete(DownloadTask);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onError(DownloadTask dbTask, String errorMessage) {
            manager.tasks.remove(dbTask.downloadUrl);
            for (DownloadCallback callback : manager.listeners) {
                try {
                    callback.onError(dbTask, errorMessage);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
    }

    @Override
    public void onPause(DownloadTask DownloadTask) {
        manager.tasks.remove(DownloadTask.downloadUrl);
        for (DownloadCallback callback : manager.listeners) {
            try {
                callback.onPause(DownloadTask);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onQueued(DownloadTask DownloadTask) {
        for (DownloadCallback callback : manager.listeners) {
            try {
                callback.onQueued(DownloadTask);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onCancel(DownloadTask DownloadTask) {
        manager.clearDownloadUrl();
        manager.tasks.remove(DownloadTask.downloadUrl);
        new File(DownloadTask.destinationPath).delete();
        for (DownloadCallback callback : manager.listeners) {
            try {
                callback.onCancel(DownloadTask);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
