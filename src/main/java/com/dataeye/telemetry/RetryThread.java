/*
 * Background thread that makes up to four attempts after growing pauses. Each attempt flushes
 * Core's events if Core has started, and starts a session otherwise.
 */
package com.dataeye.telemetry;

public class RetryThread extends Thread {
    /**
     * These are offsets in milliseconds from the loop start, not pauses. The loop sleeps the
     * differences, 1000, 4000, 6000 and 20000, so the last attempt comes about 31 seconds in.
     */
    private static int[] retryDelays = new int[]{1000, 5000, 11000, 31000};
    private volatile boolean running = false;

    public RetryThread() {
    }

    protected Object runRetryLoop() {
        for (int i = 0; i < retryDelays.length && running; ++i) {
            try {
                int delay = retryDelays[i];
                if (i >= 1) {
                    delay = retryDelays[i] - retryDelays[i - 1];
                }

                // An interrupt only cuts the current pause short; the loop carries on.
                Thread.sleep(delay);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            // Checked again after the sleep, so a stopRetry during the pause skips the attempt.
            if (running) {
                if (Core.started) {
                    Core.flushEvents(false);
                } else {
                    Core.startSession();
                }
            }
        }
        return null;
    }

    public void startRetry() {
        // Thread.start may be called only once per instance, so a stopped RetryThread cannot be
        // restarted; a new instance is needed.
        this.running = true;
        this.start();
    }

    public void stopRetry() {
        this.running = false;
    }

    @Override
    public void run() {
        super.run();
        this.runRetryLoop();
    }
}
