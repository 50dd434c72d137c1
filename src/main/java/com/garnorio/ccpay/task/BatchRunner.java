/*
 * Worker-thread body for a BatchTask: it fires onStart, then starts one upload per path, or
 * submits at once, with no progress or onFinish, when there are no paths.
 */
package com.garnorio.ccpay.task;

import android.os.Looper;

class BatchRunner implements Runnable {
    final BatchTask task;

    BatchRunner(BatchTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        // Looper.prepare must come before Looper.loop below on this new thread.
        Looper.prepare();

        task.notifyStart();
        if (task.paths == null || task.paths.size() == 0) {
            task.submit();
        } else {
            task.running = true;
            // running is read before each upload, so a failure reported before the next iteration
            // prevents the remaining uploads from starting.
            for (int i = 0;task.running && i < task.paths.size();i++) {
                UploadImageTask uploadTask = new UploadImageTask(
                        (String) task.paths.get(i),
                        new UploadResultListener(this));
                uploadTask.execute();
            }
        }

        Looper.loop();
    }
}
