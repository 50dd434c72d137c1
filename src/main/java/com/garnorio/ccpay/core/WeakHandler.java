/*
 * Handler that forwards each message to a weakly held target by calling the target's own
 * handleMessage(Message), found by reflection. The handler therefore does not keep the target
 * alive.
 */
package com.garnorio.ccpay.core;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;

public class WeakHandler extends Handler {

	private WeakReference<Object> reference;
	
	public WeakHandler(Object object) {
		reference = new WeakReference<Object>(object);
	}
	
	@Override
	public void handleMessage(Message message) {
		super.handleMessage(message);
		
		// Messages that arrive after the target has been collected are dropped.
		if (reference == null || reference.get() == null) {
			return;
		}
		
		Class cls = reference.get().getClass();
		
		// Searches the target's class and then its superclasses until one declares the method. It
		// stops once the method is called, or after any other error.
		while(cls != null) {
			try {
				Method m = cls.getDeclaredMethod("handleMessage", Message.class);
				m.setAccessible(true);
				m.invoke(reference.get(), message);
				break;
			} catch (NoSuchMethodException e) {
				cls = cls.getSuperclass();
			} catch (Exception e) {
				e.printStackTrace();
				break;
			}
		}
	}
}
