/*
 * Holds finish callbacks in one lazily created shared instance and, on onActivityDestroy, calls
 * each once and empties the list, so a later round needs fresh registrations.
 */
package com.garnorio.ccpay.observer;

import java.util.ArrayList;
import java.util.List;

public class FinishListenerManager {

    private static FinishListenerManager instance = null;

    public static FinishListenerManager getInstance() {
        synchronized (FinishListenerManager.class) {
            if (instance == null) {
                instance = new FinishListenerManager();
            }
        }
        return instance;
    }

    private FinishListenerManager() {
    }

    public interface FinishListener {

		void finish();
	}

    private List<FinishListener> listeners = new ArrayList<FinishListener>();

	private static Object lock = new Object();

    public void addListener(FinishListener listener) {
        if (listeners.contains(listener) == false)
            listeners.add(listener);
    }

    public void removeListener(FinishListener listener) {
        if(listeners != null)
        	listeners.remove(listener);
    }

	public void onActivityDestroy() {
		if(listeners != null) {
			 for (int i = listeners.size() - 1; i >= 0; i--) {
				 try {
					 listeners.get(i).finish();
					 // A callback is removed only after finish returns; one that throws stays
					 // until the clear below, which empties the list either way.
					 listeners.remove(i);
				 }catch (Exception e){
					 e.printStackTrace();
				 }

			 }
			
			 listeners.clear();
		 }
	}
}
