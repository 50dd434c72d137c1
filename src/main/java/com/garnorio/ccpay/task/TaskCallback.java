/*
 * Receives start, progress, error, finish and success events from a BatchTask.
 */
package com.garnorio.ccpay.task;

public interface TaskCallback<T> {
    void onSuccess(T data);
    void onError(String path);
    void onStart();
    void onFinish();
    void onProgress(int complete, int all);
}
