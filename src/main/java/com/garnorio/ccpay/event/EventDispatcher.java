/*
 * Process-wide Broadcaster created on first use. The lock and the field use the base type, and the
 * instance is cast back on return.
 */
package com.garnorio.ccpay.event;

public class EventDispatcher extends Broadcaster {
	
	protected static Broadcaster instance = null;
	
	public static EventDispatcher getInstance() {
		synchronized(Broadcaster.class) {
			if (instance == null) {
				instance = new EventDispatcher();
			}
		}
		return (EventDispatcher) instance;
	}
}
