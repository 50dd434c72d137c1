package com.garnorio.ccpay.notify;

public class SessionChangeNotifier extends ChangeNotifier {

	protected static ChangeNotifier instance = null;
	
	public static SessionChangeNotifier getInstance() {
		synchronized(SessionChangeNotifier.class) {
			if (instance == null) {
				instance = new SessionChangeNotifier();
			}
		}
		return (SessionChangeNotifier) instance;
	}
}
