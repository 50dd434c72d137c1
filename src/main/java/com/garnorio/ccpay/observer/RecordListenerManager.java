/*
 * Fans recording start and stop events out to registered listeners through one lazily created
 * shared instance; addListener skips duplicates by equals.
 */
package com.garnorio.ccpay.observer;

import java.util.ArrayList;
import java.util.List;

public class RecordListenerManager {
    private static RecordListenerManager instance = null;

    private List<RecordListener> listeners = new ArrayList<RecordListener>();

    private RecordListenerManager() {
    }

    public static RecordListenerManager getInstance() {
        synchronized (RecordListenerManager.class) {
            if (instance == null) {
                instance = new RecordListenerManager();
            }
        }
        return instance;
    }

    public interface RecordListener {
        /** 开始录制 */
        void onStartRecord();

        /** 结束录制 */
        void onStopRecord();
    }

    public void addListener(RecordListener listener) {
        if (listeners.contains(listener) == false)
            listeners.add(listener);
    }

    public void removeListener(RecordListener listener) {
        listeners.remove(listener);
    }

    /**
     * Listeners run in the order added, each in its own catch so one failure is logged and the
     * loop goes on.
     */
    public void onStartRecord() {
        for (int i = 0; i < listeners.size(); i++) {
            try {
                listeners.get(i).onStartRecord();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void onStopRecord() {
        // Same order and per-listener catch as onStartRecord, so every listener sees start and
        // stop in the same sequence.
        for (int i = 0; i < listeners.size(); i++) {
            try {
                listeners.get(i).onStopRecord();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
