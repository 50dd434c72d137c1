/*
 * Tells registered listeners, in the order added and without duplicates, that the item with the
 * given id changed, passing the already flag through. A listener's exception is printed and does
 * not stop the others.
 */
package com.garnorio.ccpay.notify;

import java.util.ArrayList;
import java.util.List;

public class ChangeNotifier {
	
	public interface Listener {
		void onChange(String id, boolean already);
	}
	
	private List<Listener> listeners;
	
	protected ChangeNotifier() {
		listeners = new ArrayList<Listener>();
	}
	
	public void addListener(Listener l) {
		// Adding the same listener twice keeps just one entry.
		if (!listeners.contains(l)) {
			listeners.add(l);
		}
	}
	
	public void removeListener(Listener l) {
		listeners.remove(l);
	}
	
	public void notifyChange(String id, boolean already) {
		for (int i = 0; i < listeners.size(); i++) {
			try {
				listeners.get(i).onChange(id, already);
			} catch(Exception e) {
				e.printStackTrace();
			}
		}
	}
}
