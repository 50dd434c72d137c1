/*
 * Broadcasts an exit event through one lazily created shared instance to listeners that
 * addListener keeps free of duplicates by equals.
 */
package com.garnorio.ccpay.observer;

import java.util.ArrayList;
import java.util.List;

public class ExitListenerManager {
    protected static ExitListenerManager instance = null;

    public static ExitListenerManager getInstance() {
        synchronized (ExitListenerManager.class) {
            if (instance == null) {
                instance = new ExitListenerManager();
            }
        }
        return instance;
    }

    protected ExitListenerManager() {

    }

    public interface ExitListener {
        void onExit();
    }

    private List<ExitListener> listeners = new ArrayList<ExitListener>();

    public void addListener(ExitListener listener) {
        if (listeners.contains(listener) == false)
            listeners.add(listener);
    }

    public void removeListener(ExitListener listener) {
        listeners.remove(listener);
    }

    public void notifyExit() {
        // Newest listener first, each guarded by its own catch. Counting down means a listener
        // that removes itself inside onExit doesn't shift the ones not yet called.
        for (int i = listeners.size() - 1; i >= 0; i--) {
            try {
                listeners.get(i).onExit();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
