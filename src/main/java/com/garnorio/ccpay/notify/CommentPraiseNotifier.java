package com.garnorio.ccpay.notify;

public class CommentPraiseNotifier extends ChangeNotifier {
	
	protected static ChangeNotifier instance = null;
	
	public static CommentPraiseNotifier getInstance() {
		synchronized(ChangeNotifier.class) {
			if (instance == null) {
				instance = new CommentPraiseNotifier();
			}
		}
		return (CommentPraiseNotifier) instance;
	}
}
