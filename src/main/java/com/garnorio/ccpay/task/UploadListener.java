/*
 * Per-file upload callbacks: start, failure, and success with file id and preview URL.
 */
package com.garnorio.ccpay.task;

public interface UploadListener {
    void onStart(String path);
    void onFailure(String path, Object data);
    void onSuccess(String path, String fileId, String previewUrl);
}
