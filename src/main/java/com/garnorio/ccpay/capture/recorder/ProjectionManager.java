package com.garnorio.ccpay.capture.recorder;

import android.content.Context;
import android.content.Intent;

import com.garnorio.ccpay.core.ReflectUtil;

import java.lang.reflect.Method;

/**
 * Process-wide static holder for the consent result, shared by all recorders.
 */
public class ProjectionManager {

    private static Object projection = null;
    private static Object projectionManager = null;
    private static int lockCount = 0;
    private static ProjectionCallback callback = null;

    /**
     * Called with the consent activity's result. A non-null projection reports granted and null
     * reports failed. Reflection errors also report failed. Returns whether a projection was
     * obtained.
     */
    public static boolean requestProjection(Context context, int resultCode, Intent data) {
        boolean ret = false;
        try {
            projectionManager = ReflectUtil.getSystemServiceByName(context, "MEDIA_PROJECTION_SERVICE");
            Class c = projectionManager.getClass();
            Method getMediaProjectionMethod = c.getMethod("getMediaProjection", int.class, Intent.class);
            // getMediaProjection returns null when resultCode is not RESULT_OK.
            projection = getMediaProjectionMethod.invoke(projectionManager, resultCode, data);
            ret = (projection != null);
            if (callback != null) {
                if (ret) {
                    callback.onProjectionGranted(projection);
                } else {
                    callback.onProjectionFailed();
                }
            }
        } catch (Exception ignore) {
            notifyFailed();
        }
        return ret;
    }

    public static void notifyFailed() {
        if (callback != null) {
            callback.onProjectionFailed();
        }
    }

    /**
     * A single slot: each call replaces the previous callback, and nothing here clears it.
     */
    public static void setCallback(ProjectionCallback callback) {
        ProjectionManager.callback = callback;
    }

    /**
     * Only lockCount is guarded by the class monitor; projection and callback are not.
     */
    public static void lock() {
        synchronized (ProjectionManager.class) {
            lockCount++;
        }
    }

    /**
     * The count never drops below zero. False means nothing was locked.
     */
    public static boolean tryUnlock() {
        synchronized (ProjectionManager.class) {
            if (lockCount == 0) {
                return false;
            }
            lockCount--;
            return true;
        }
    }

    public interface ProjectionCallback {

        void onProjectionGranted(Object projection);

        void onProjectionFailed();
    }
}
