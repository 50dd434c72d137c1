/*
 * Keeps, per Android Context, a list of callbacks to run when that context goes away, in one
 * lazily created shared instance. Callers add with addListener, then fire all of a context's
 * callbacks with releaseContext.
 */
package com.garnorio.ccpay.observer;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ActivityListenerManager {
    private static ActivityListenerManager instance = null;
    private HashMap<Context, List<ActivityListener>> listenersByContext = new HashMap<>();

    private ActivityListenerManager() {
    }

    public static ActivityListenerManager getInstance() {
        synchronized (ActivityListenerManager.class) {
            if (instance == null)
                instance = new ActivityListenerManager();
        }
        return instance;
    }

    public interface ActivityListener {
        void onActivityDestroy();
    }

    public void addListener(Context context, ActivityListener listener) {
        List<ActivityListener> listeners = listenersByContext.get(context);
        if (listeners == null) {
            listeners = new ArrayList<>();
            listenersByContext.put(context, listeners);
        }

        // An equal listener already listed for this context is skipped; other contexts may hold it
        // too.
        if (!listeners.contains(listener))
            listeners.add(listener);
    }

    /*
     * 销毁一个Activity
     */
    public void releaseContext(Context context) {
        List<ActivityListener> listeners = listenersByContext.get(context);
        if (listeners != null) {
            // Runs newest first, each in its own catch so a throwing callback doesn't stop the
            // rest; then the list is emptied and the key dropped, so repeating the call does
            // nothing.
            for (int i = listeners.size() - 1; i >= 0; i--) {
                try {
                    listeners.get(i).onActivityDestroy();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            listeners.clear();
        }
        listenersByContext.remove(context);
    }
}
