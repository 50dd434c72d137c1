/*
 * Passes PhotoInfo changes to every registered listener through one lazily created shared
 * instance; addListener skips duplicates by equals and removeListener drops one.
 */
package com.garnorio.ccpay.observer;

import com.garnorio.ccpay.bean.PhotoInfo;

import java.util.ArrayList;
import java.util.List;

public class DataChangeManager {
    protected static DataChangeManager instance = null;

    protected DataChangeManager() {

    }

    public static DataChangeManager getInstance() {
        synchronized (DataChangeManager.class) {
            if (instance == null) {
                instance = new DataChangeManager();
            }
        }
        return instance;
    }

    public interface DataChangeListener {
        void onDataChanged(PhotoInfo... photoInfos);
    }

    private List<DataChangeListener> listeners = new ArrayList<DataChangeListener>();

    public void addListener(DataChangeListener listener) {
        if (listeners.contains(listener) == false)
            listeners.add(listener);
    }

    public void removeListener(DataChangeListener listener) {
        listeners.remove(listener);
    }

    /**
     * Runs listeners in the order added, each in its own catch so one failure doesn't stop the
     * rest. Every listener gets the same array, and a call with no arguments passes an empty one.
     */
    public void notifyDataChanged(PhotoInfo... photoInfos) {
        for (int i = 0; i < listeners.size(); i++) {
            try {
                listeners.get(i).onDataChanged(photoInfos);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
