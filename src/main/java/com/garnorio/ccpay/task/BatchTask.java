/*
 * Base for a job that uploads local files, then posts one request naming their ids. start runs
 * BatchRunner on a new thread; UploadResultListener records each success and, once every path has
 * an id, calls notifyFinish and then the subclass's submit, which reads collectIds.
 */
package com.garnorio.ccpay.task;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public abstract class BatchTask<T> {
    HashMap<String, String> idsByPath;
    HashMap<String, String> urlsById;
    List<String> paths;
    private TaskCallback callback;
    boolean running;
    private Thread thread;

    public BatchTask(List<String> paths, TaskCallback callback) {
        this.paths = paths;
        this.callback = callback;
        idsByPath = new HashMap<>();
        urlsById = new HashMap<>();
    }

    public void start() {
        thread = new Thread(new BatchRunner(this));
        thread.start();
    }

    protected void notifyStart() {
        if (callback != null)
            callback.onStart();
    }

    final void reportProgress(int complete) {
        if (callback != null) {
            // all counts paths including duplicates, while complete comes from idsByPath, keyed by
            // path: for paths a, a, b the reports top out at 2 of 3.
            int all = paths != null ? paths.size() : 0;
            callback.onProgress(complete, all);
        }
    }

    public abstract void submit();

    final void notifyFinish() {
        if (callback != null)
            callback.onFinish();
    }

    public void notifyError(String path) {
        if (callback != null) {
            callback.onError(path);
        }
    }

    public void notifySuccess(T data) {
        if (callback != null)
            callback.onSuccess(data);
    }

    protected boolean allUploaded() {
        if (paths == null)
            return true;
        for (int i = 0; i < paths.size();i++) {
            String path = paths.get(i);
            if (!idsByPath.containsKey(path)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Ids follow paths order, skipping paths not yet uploaded; a repeated path adds its id each
     * time, and null paths give null.
     */
    protected List<String> collectIds() {
        if (paths == null)
            return null;
        List<String> ret = new ArrayList<>();
        for (int i = 0;i < paths.size();i++) {
            if (idsByPath.containsKey(paths.get(i)))
                ret.add(idsByPath.get(paths.get(i)));
        }
        return ret;
    }
}
