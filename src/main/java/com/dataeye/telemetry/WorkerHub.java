package com.dataeye.telemetry;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * SDK 的工作线程：读设备信息、开始会话、发送事件都在这里排队执行，不占主线程
 */
public class WorkerHub {
    private static HandlerThread thread = null;
    private static Handler handler = null;

    public static synchronized Handler getHandler() {
        if (handler == null || !thread.isAlive()) {
            thread = new HandlerThread("DCWorker");
            thread.start();
            handler = new Handler(thread.getLooper());
        }
        return handler;
    }
}
