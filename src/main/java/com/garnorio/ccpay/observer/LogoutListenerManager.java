/*
 * Broadcasts a logout event through one lazily created shared instance to listeners that
 * addListener keeps free of duplicates by equals.
 */
package com.garnorio.ccpay.observer;

import java.util.ArrayList;
import java.util.List;

public class LogoutListenerManager {
    protected static LogoutListenerManager instance = null;

    public static LogoutListenerManager getInstance() {
        synchronized (LogoutListenerManager.class) {
            if (instance == null) {
                instance = new LogoutListenerManager();
            }
        }
        return instance;
    }

    protected LogoutListenerManager() {

    }

    public interface LogoutListener {
        void onLogout();
    }

    private List<LogoutListener> listeners = new ArrayList<LogoutListener>();

    public void addListener(LogoutListener listener) {
        if (listeners.contains(listener) == false)
            listeners.add(listener);
    }

    public void removeListener(LogoutListener listener) {
        listeners.remove(listener);
    }

    public void notifyLogout() {
        // Calls listeners newest first with a separate catch for each, so one that throws is
        // logged and the others still run; a self-removal during onLogout doesn't skip anyone.
        for (int i = listeners.size() - 1; i >= 0; i--) {
            try {
                listeners.get(i).onLogout();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
