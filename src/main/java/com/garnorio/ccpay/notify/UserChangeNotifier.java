package com.garnorio.ccpay.notify;

public class UserChangeNotifier extends ChangeNotifier {
	
	protected static ChangeNotifier instance = null;
	
	public static UserChangeNotifier getInstance() {
		synchronized(ChangeNotifier.class) {
			if (instance == null) {
				instance = new UserChangeNotifier();
			}
		}
		return (UserChangeNotifier) instance;
	}
}
