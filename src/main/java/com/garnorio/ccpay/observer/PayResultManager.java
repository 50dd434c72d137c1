/*
 * Routes a payment result code to a listener held in one lazily created shared instance;
 * addListener skips duplicates by equals.
 */
package com.garnorio.ccpay.observer;

import com.garnorio.ccpay.pay.PayResultListener;

import java.util.ArrayList;
import java.util.List;

public class PayResultManager {
    protected static PayResultManager instance = null;

    public static PayResultManager getInstance() {
        synchronized (PayResultManager.class) {
            if (instance == null) {
                instance = new PayResultManager();
            }
        }
        return instance;
    }

    protected PayResultManager() {

    }

    private List<PayResultListener> listeners = new ArrayList<PayResultListener>();

    public void addListener(PayResultListener listener) {
        if (listeners.contains(listener) == false)
            listeners.add(listener);
    }

    public void removeListener(PayResultListener listener) {
        listeners.remove(listener);
    }

    public void onPayResult(int resultCode) {
        if (listeners.size() > 0) {
        	try {
        		// Only the most recently added listener is called: after adding A then B, B gets
        		// the code, and once B is removed A gets the next one. Any exception it throws is
        		// discarded.
        		listeners.get(listeners.size() -1).onPayResult(resultCode);
        	}catch(Exception e){
        		
        	}
        }
    }
}
