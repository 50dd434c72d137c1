/*
 * Keeps a duplicate-free list of Listener objects, an interface with no methods, in one lazily
 * created shared instance; the shown methods add and remove entries but never read them back.
 */
package com.garnorio.ccpay.observer;

import java.util.ArrayList;
import java.util.List;

public class ListenerRegistry {
    private static ListenerRegistry instance = null;
    private List<Listener> listeners = new ArrayList<Listener>();

    private ListenerRegistry() { }

    public static ListenerRegistry getInstance() {
        synchronized (ListenerRegistry.class) {
            if (instance == null)
                instance = new ListenerRegistry();
        }
        return instance;
    }

    public interface Listener {

    }

    public void addListener(Listener listener) {
        if (!this.listeners.contains(listener))
            this.listeners.add(listener);
    }

    public void removeListener(Listener listener) {
        this.listeners.remove(listener);
    }
}
