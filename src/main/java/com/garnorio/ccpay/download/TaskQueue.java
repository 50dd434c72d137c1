/*
 * Runs prioritized tasks on three background threads that start when the single instance is first
 * created. enqueue and removeTask lock the queue object itself. Each worker waits on that same
 * lock in 30 ms steps while the queue is empty, takes the head under the lock, and runs it outside
 * the lock, so up to three tasks run at once.
 */
package com.garnorio.ccpay.download;

import com.garnorio.ccpay.http.PrioritizedTask;

import java.util.concurrent.PriorityBlockingQueue;

/**
 * 描述：任务队列执行管理类
 * 
 */
public final class TaskQueue {

    // 优先级任务队列
    private PriorityBlockingQueue<PrioritizedTask> queue = new PriorityBlockingQueue<PrioritizedTask>();
    private static TaskQueue instance;
    // 数组中的worker个数为3
    public Worker[] workers = new Worker[3];

    private TaskQueue() {
        for (int i = 0; i < workers.length; i++) {
            workers[i] = new Worker();
        }
    }

    public static TaskQueue getInstance() {
        synchronized (TaskQueue.class) {
            if (instance == null) {
                instance = new TaskQueue();
            }
        }
        return instance;
    }

    // 添加任务
    public void enqueue(PrioritizedTask task) {
        synchronized (queue) {
            queue.add(task);
            queue.notifyAll();
        }
    }

    // 删除任务
    public void removeTask(PrioritizedTask task) {
        synchronized (queue) {
            queue.remove(task);
            queue.notifyAll();
        }
    }

    private class Worker extends Thread {

        public Worker() {
            // Each worker starts its own thread from its constructor, so building the TaskQueue
            // starts all three.
            start();
        }

        private boolean running = true;

        @Override
        public void run() {
            while (running) {
                try {
                    PrioritizedTask task;
                    synchronized (queue) {
                        while (queue.isEmpty()) {
                            try {
                                queue.wait(30);
                            } catch (Exception ex) {
                            }

                        }
                        // take is reached only after the queue was seen non-empty under the lock
                        // that also guards enqueue and removeTask, so it returns without blocking.
                        task = queue.take();
                    }
                    if (task != null) {
                        task.execute();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
    }
}
