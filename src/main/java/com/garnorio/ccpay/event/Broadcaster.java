/*
 * Keeps an ordered list of listeners with no duplicates, and delivers event or error strings to
 * each in the order they were added.
 */
package com.garnorio.ccpay.event;

import java.util.ArrayList;
import java.util.List;

public class Broadcaster {
	
	public interface Listener {
		void onEvent(String event);
		void onError(String error);
	}
	
	private List<Listener> listeners;
	
	/**
	 * Protected, so instances come only through subclasses such as EventDispatcher.
	 */
	protected Broadcaster() {
		listeners = new ArrayList<Listener>();
	}
	
	public void addListener(Listener l) {
		if (!listeners.contains(l)) {
			listeners.add(l);
		}
	}
	
	public void removeListener(Listener l) {
		listeners.remove(l);
	}
	
	public void notifyEvent(String event) {
		for (int i = 0; i < listeners.size(); i++) {
			try {
				listeners.get(i).onEvent(event);
			} catch(Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	public void notifyError(String error) {
		for (int i = 0; i < listeners.size(); i++) {
			try {
				listeners.get(i).onError(error);
			} catch(Exception e) {
				e.printStackTrace();
			}
		}
	}
}
