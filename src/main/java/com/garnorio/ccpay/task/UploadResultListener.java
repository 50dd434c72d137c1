/*
 * Connects each upload in a batch to its BatchTask: a failure reports the path and clears the
 * running flag BatchRunner's loop checks, a success records the id and preview URL and reports
 * progress.
 */
package com.garnorio.ccpay.task;

class UploadResultListener implements UploadListener {
    final BatchRunner runner;

    UploadResultListener(BatchRunner runner) {
        this.runner = runner;
    }

    @Override
    public void onStart(String path) {

    }

    @Override
    public void onFailure(String path, Object data) {
        runner.task.notifyError(path);
        runner.task.running = false;
    }

    @Override
    public void onSuccess(String path, String fileId, String previewUrl) {
        runner.task.idsByPath.put(path, fileId);
        runner.task.urlsById.put(fileId, previewUrl);
        runner.task.reportProgress(runner.task.idsByPath.size());
        if (runner.task.allUploaded()) {
            // onFinish fires before submit starts the final request.
            runner.task.notifyFinish();
            runner.task.submit();
        }
    }
}
