/*
 * Limits HttpRequest runnables to a fixed number of concurrent threads. execute wraps each task in
 * a new Thread and records it on task.thread. It starts that thread at once while fewer than
 * maxThreads are running, and otherwise queues it. Queued threads are started only by
 * onTaskFinished, oldest first, when a running task reports completion. init must run before
 * getInstance.
 */
package com.mellerel.net;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class ThreadPool {
    private static ThreadPool instance;
    /**
     * Unstarted threads in arrival order; onTaskFinished takes index 0.
     */
    private List waitingTasks = new LinkedList();
    private List runningThreads = new ArrayList();
    /**
     * Fixed at construction; init always passes 3.
     */
    private int maxThreads;

    private int threadPriority = Thread.MAX_PRIORITY;

    private ThreadPool(int maxThreads) {
        this.maxThreads = maxThreads;
    }

    public static ThreadPool getInstance() {
        if (instance == null) {
            // Thrown until init has run; no instance is created here.
            throw new RuntimeException("you need user init method");
        } else {
            return instance;
        }
    }

    public static ThreadPool init(int size) {
        if (instance == null) {
            synchronized (ThreadPool.class.getName()) {
                if (instance == null) {
                    // 始终以3个线程初始化
                    instance = new ThreadPool(3);
                }
            }
        }

        return instance;
    }

    private static ThreadPool createDefaultInstance() {
        if (instance == null) {
            synchronized (ThreadPool.class.getName()) {
                if (instance == null) {
                    // Half the core count, at least 1: 8 cores give 4, and one core gives 0, which
                    // is raised to 1.
                    int count = Runtime.getRuntime().availableProcessors() >> 1;
                    if (count <= 0) {
                        count = 1;
                    }

                    instance = new ThreadPool(count);
                }
            }
        }

        return instance;
    }

    private void setThreadPriority(int priority) {
        // Clamps into the Thread range: 0 or less becomes MIN_PRIORITY, and anything above
        // MAX_PRIORITY becomes MAX_PRIORITY.
        if (priority <= 0) {
            this.threadPriority = Thread.MIN_PRIORITY;
        } else if (priority > Thread.MAX_PRIORITY) {
            this.threadPriority = Thread.MAX_PRIORITY;
        } else {
            this.threadPriority = priority;
        }
    }

    private synchronized void clearWaiting() {
        if (this.waitingTasks.size() > 0) {
            this.waitingTasks.clear();
        }

    }

    private synchronized boolean removeWaiting(HttpRequest task) {
        boolean flag = false;
        Thread t = task.thread;
        if (this.waitingTasks.contains(t)) {
            flag = true;
            this.waitingTasks.remove(t);
        }

        return flag;
    }

    private synchronized void stopAll() {
        this.clearWaiting();
        if (this.runningThreads.size() > 0) {
            List threads = this.runningThreads;
            Iterator iterator = threads.iterator();

            while (iterator.hasNext()) {
                Thread thread = (Thread) iterator.next();

                try {
                    thread.stop();
                } catch (Exception ignored) {
                }
            }

            this.runningThreads.clear();
        }

    }

    /**
     * Tries the waiting queue first, then stops a running thread. Returns false when the thread is
     * in neither list or stopping it throws.
     */
    private synchronized boolean cancel(HttpRequest task) {
        if (this.removeWaiting(task)) {
            return true;
        } else {
            Thread t = task.thread;
            if (this.runningThreads.contains(t)) {
                try {
                    t.stop();
                    this.runningThreads.remove(t);
                    return true;
                } catch (Exception e) {
                    return false;
                }
            } else {
                return false;
            }
        }
    }

    private int getThreadPriority() {
        return this.threadPriority;
    }

    /**
     * With maxThreads 3 and three threads running, a fourth call queues its thread. The priority
     * is set before the start check, so queued threads get it too.
     */
    public final synchronized void execute(HttpRequest task) {
        Thread t = new Thread(task);
        task.thread = t;
        t.setPriority(this.threadPriority);
        if (this.runningThreads.size() < this.maxThreads) {
            t.start();
            this.runningThreads.add(t);
        } else {
            this.waitingTasks.add(t);
        }

    }

    /**
     * Removing the caller's thread first keeps runningThreads at or below maxThreads; the freed
     * slot then goes to the oldest waiting thread. If this is never called for a task, its slot
     * stays taken and the queue can stall.
     */
    final synchronized void onTaskFinished(HttpRequest task) {
        this.runningThreads.remove(task.thread);
        if (this.waitingTasks.size() > 0) {
            Thread t = (Thread) this.waitingTasks.get(0);
            this.waitingTasks.remove(0);
            t.start();
            this.runningThreads.add(t);
        }

    }
}
