package com.garnorio.ccpay.notify;

public class SubjectPraiseNotifier extends ChangeNotifier {

	protected static ChangeNotifier instance = null;
	
	public static SubjectPraiseNotifier getInstance() {
		synchronized(SubjectPraiseNotifier.class) {
			if (instance == null) {
				instance = new SubjectPraiseNotifier();
			}
		}
		return (SubjectPraiseNotifier) instance;
	}
}
