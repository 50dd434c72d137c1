/*
 * Broadcasts a close event to registered callbacks through one lazily created shared instance;
 * addListener skips duplicates by equals, and notifyClose calls them newest first.
 */
package com.garnorio.ccpay.observer;

import java.util.ArrayList;
import java.util.List;

public class CloseListenerManager {
    protected static CloseListenerManager instance = null;

    public static CloseListenerManager getInstance() {
        synchronized (CloseListenerManager.class) {
            if (instance == null) {
                instance = new CloseListenerManager();
            }
        }
        return instance;
    }

    protected CloseListenerManager() {

    }

    public interface CloseListener {
        void onClose();
    }

    private List<CloseListener> listeners = new ArrayList<CloseListener>();

    public void addListener(CloseListener listener) {
        if (listeners.contains(listener) == false)
            listeners.add(listener);
    }

    public void removeListener(CloseListener listener) {
        listeners.remove(listener);
    }

    public void notifyClose() {
        if (listeners.size() > 0) {
        	// One try wraps the whole loop, so an exception ends it silently: with A, B and C
        	// added and B throwing, C runs, then B throws and A is never called.
        	try {
        		for (int i = listeners.size() - 1; i >= 0; i--) {
            		listeners.get(i).onClose();
            	}
        	}catch(Exception e){
        		
        	}
        }
    }
}
