/*
 * Runnable that collects device details when run; SdkInitializer.init posts it to the WorkerHub
 * handler.
 */
package com.dataeye.telemetry;

import android.content.Context;

class InitTask implements Runnable {
    private final Context context;

    InitTask(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        DebugLog.logMessage("DCProject DBAsyncUtil.getHandler() initDeviceDetail");
        SdkInitializer.initDeviceInfo(this.context);
    }
}
