/*
 * Wraps common Android component calls: reading a text asset, registering and unregistering
 * broadcast receivers, binding, starting and stopping services, and sending normal or ordered
 * broadcasts with extras. Many operations have two layers: a core method that takes an explicit
 * Context and returns without action on a null context or missing arguments, and a FromApp variant
 * that gets the context from SuperHelper.geApi().getContext() and delegates to it. Receiver
 * registration by action list goes through registerReceiverWithPriority, which builds the
 * IntentFilter and then calls registerReceiverSafely.
 */
package com.mellerel.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Handler;

import com.mellerel.presenter.SuperHelper;

import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class ComponentUtil {

	/**
	 * 获取Assets里面的配置文件
	 * 
	 * @param context
	 * @param fileName
	 *            只需填入文件名称
	 * */
	public static String readAssetText(Context context, String fileName) {
		try {
			// ".txt" is appended, so a caller passes "config" to open assets/config.txt.
			InputStream stream = context.getAssets().open(fileName + ".txt");
			// The buffer is sized from available() and filled by a single read call.
			byte[] buffer = new byte[stream.available()];
			stream.read(buffer);
			stream.close();
			// The bytes are decoded as GBK, so the asset must be stored in that encoding.
			return new String(buffer, "GBK");
		} catch (IOException e) {
			e.printStackTrace();
			// Any IOException, such as a missing asset, yields null after the stack trace is
			// printed.
			return null;
		}
	}

	private static void unregisterReceiverFromApp(BroadcastReceiver receiver) {
		// 从全局SDK context反注册一个广播接收器（BroadcastReceiver）。
		Context context = SuperHelper.geApi().getContext();
		unregisterReceiver(context, receiver);
	}

	/**
	 * Registers only when context and filter are non-null and the filter has at least one action.
	 * The broadcast argument is passed to registerReceiver as the permission a sender must hold.
	 * Any exception thrown by registration is ignored, so the caller cannot tell whether it
	 * succeeded.
	 */
	private static void registerReceiverSafely(Context context,
			BroadcastReceiver receiver, IntentFilter filter, String broadcast,

			Handler handler) {
		if ((context == null) || (filter == null)
				|| (filter.countActions() == 0)) {
			return;
		}
		try {
			context.registerReceiver(receiver, filter, broadcast, handler);
		} catch (Exception localException) {
		}
	}

	/**
	 * A null context or receiver does nothing. Otherwise the platform call runs without a guard,
	 * so unregistering a receiver that is not registered throws IllegalArgumentException.
	 */
	public static void unregisterReceiver(Context context,
			BroadcastReceiver receiver) {
		if (context == null)
			return;
		if (receiver == null)
			return;
		context.unregisterReceiver(receiver);
	}

	private static void unbindServiceSafely(Context context,
			ServiceConnection connection) {
		// Only a null context is checked; the connection goes to unbindService as given.
		if (context == null)
			return;
		context.unbindService(connection);
	}

	/**
	 * Uses the default priority 500 and no sender permission.
	 */
	public static void registerReceiverForContextActions(Context context,
			BroadcastReceiver receiver, List actions) {
		registerReceiverWithPriority(context, receiver, actions, 500,
				null, null);
	}

	private static void registerReceiverWithPriority(Context context,
			BroadcastReceiver receiver, List actions, int priority,
			String permission, Handler handler) {
		// A null or empty action list, or a null receiver, registers nothing.
		if ((actions == null) || (actions.size() == 0))
			return;
		if (receiver == null)
			return;
		IntentFilter filter = new IntentFilter();
		// Priority is clamped to 0..1000 before it is set on the filter, so 1500 becomes 1000 and
		// -5 becomes 0.
		if (priority < 0) {
			priority = 0;
		} else if (priority > 1000) {
			priority = 1000;
		}
		filter.setPriority(priority);
		for (Iterator iterator = actions.iterator(); iterator
				.hasNext();) {
			// Each element is cast to String, so a list holding any other type throws
			// ClassCastException here.
			String action = (String) iterator.next();
			filter.addAction(action);
		}
		registerReceiverSafely(context, receiver, filter, permission, null);
	}

	// 注册广播接收器（Receiver）。
	private static void registerReceiverFromApp(BroadcastReceiver receiver,
			IntentFilter filter) {
		Context context = SuperHelper.geApi().getContext();
		registerReceiverSafely(context, receiver, filter, null, null);
	}

	private static void registerReceiverWithPermissionFromApp(
			BroadcastReceiver receiver, IntentFilter filter, String permission) {
		Context context = SuperHelper.geApi().getContext();
		registerReceiverSafely(context, receiver, filter, permission, null);
	}

	private static void registerReceiverForActions(BroadcastReceiver receiver,
			List actions) {
		Context context = SuperHelper.geApi().getContext();
		// Same default priority 500 as registerReceiverForContextActions, with the SDK context.
		registerReceiverWithPriority(context, receiver, actions, 500, null,
				null);
	}

	private static void registerReceiverForActionsWithPriority(
			BroadcastReceiver receiver, List actions, int priority,
			String permission) {
		Context context = SuperHelper.geApi().getContext();
		registerReceiverWithPriority(context, receiver, actions, priority,
				permission, null);
	}

	/**
	 * At least one of action or class name is needed. When both are given the intent carries both,
	 * and setClassName resolves the class within this context's package. BIND_AUTO_CREATE creates
	 * the service if it is not already running.
	 */
	private static void bindServiceByNameOrAction(Context context,
			String action, String name, ServiceConnection connection) {
		if (context == null)
			return;
		if ((action == null) && (name == null))
			return;
		Intent intent = new Intent();
		if (action != null)
			intent.setAction(action);
		if (name != null)
			intent.setClassName(context, name);
		context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
	}

	private static void bindServiceByAction(Context context, String action,
			ServiceConnection connection) {
		bindServiceByNameOrAction(context, action, null, connection);
	}

	private static void bindServiceByName(Context context, String serviceName,
			ServiceConnection connection) {
		bindServiceByNameOrAction(context, null, serviceName, connection);
	}

	private static boolean isNullOrEmpty(String text) {
		return (text == null) || (text.isEmpty());
	}

	/**
	 * Builds the intent the same way as binding: it returns when context is null or both selectors
	 * are null, and otherwise sets whichever selectors are present.
	 */
	private static void startServiceByNameOrAction(Context context,
			String serviceName, String action) {
		if (context == null)
			return;
		if ((serviceName == null) && (action == null))
			return;
		Intent intent = new Intent();
		if (serviceName != null)
			intent.setClassName(context, serviceName);
		if (action != null) {
			intent.setAction(action);
		}
		context.startService(intent);
	}

	private static void startServiceByName(Context context, String serviceName) {
		startServiceByNameOrAction(context, serviceName, null);
	}

	private static void startServiceByAction(Context context, String action) {
		startServiceByNameOrAction(context, null, action);
	}

	/**
	 * Builds the intent exactly as startServiceByNameOrAction does, so the same arguments stop the
	 * service that a start targeted.
	 */
	private static void stopServiceByNameOrAction(Context context,
			String serviceName, String action) {
		if (context == null)
			return;
		if ((serviceName == null) && (action == null)) {
			return;
		}
		Intent intent = new Intent();
		if (serviceName != null) {
			intent.setClassName(context, serviceName);
		}
		if (action != null) {
			intent.setAction(action);
		}
		context.stopService(intent);
	}

	private static void stopServiceByName(Context context, String serviceName) {
		stopServiceByNameOrAction(context, serviceName, null);
	}

	private static void stopServiceByAction(Context context, String action) {
		stopServiceByNameOrAction(context, null, action);
	}

	/**
	 * Returns when context or action is null. Each map entry becomes an extra; the key is cast to
	 * String and the value to Serializable, so {"id": 7} adds an Integer extra named id, while a
	 * value that is not Serializable throws ClassCastException.
	 */
	private static void sendBroadcastWithExtras(Context context, String action,
			String className, Map params) {
		if (context == null)
			return;
		if (action == null)
			return;
		Intent intent = new Intent();
		if (action != null)
			intent.setAction(action);
		if ((params != null) && (params.size() > 0))
			for (Iterator iterator = params.entrySet().iterator(); iterator
					.hasNext();) {
				Map.Entry entry = (Map.Entry) iterator.next();
				String key = (String) entry.getKey();
				Serializable value = (Serializable) entry.getValue();
				intent.putExtra(key, value);
			}
		context.sendBroadcast(intent);
	}

	// 发送一个广播（Broadcast）。
	public static void sendBroadcastFromApp(String action, Map params) {
		Context context = SuperHelper.geApi().getContext();
		sendBroadcastWithExtras(context, action, null, params);
	}

	private static void sendBroadcastToAction(Context context, String action,
			Map params) {
		sendBroadcastWithExtras(context, action, null, params);
	}

	/**
	 * Fills extras the same way as sendBroadcastWithExtras, but sends an ordered broadcast, so
	 * receivers run one at a time in priority order and each can abort delivery. A non-null
	 * permission limits delivery to receivers that hold it.
	 */
	private static void sendOrderedBroadcastWithExtras(Context context,
			String action, String className, Map params, String permission) {
		if (context == null)
			return;
		if (action == null)
			return;
		Intent intent = new Intent();
		if (action != null)
			intent.setAction(action);
		if ((params != null) && (params.size() > 0))
			for (Iterator iterator = params.entrySet().iterator(); iterator
					.hasNext();) {
				Map.Entry entry = (Map.Entry) iterator.next();
				String key = (String) entry.getKey();
				Serializable value = (Serializable) entry.getValue();
				intent.putExtra(key, value);
			}
		context.sendOrderedBroadcast(intent, permission);
	}

	// 按照优先级发送带extra的广播（OrderedBroadcast）。
	private static void sendOrderedBroadcastWithPermissionFromApp(
			String action, Map params, String permission) {
		Context context = SuperHelper.geApi().getContext();
		sendOrderedBroadcastWithExtras(context, action, null, params,
				permission);
	}

	/**
	 * Overload that sends with no receiver permission.
	 */
	private static void sendOrderedBroadcastWithExtras(Context context,
			String action, Map params) {
		sendOrderedBroadcastWithExtras(context, action, null, params,
				null);
	}

	private static void sendOrderedBroadcastMapToAction(Context context,
			String action, Map params, String permission) {
		sendOrderedBroadcastWithExtras(context, action, null, params,
				permission);
	}

	private static void sendOrderedBroadcastFromApp(String action, Map params) {
		sendOrderedBroadcastWithExtras(
				SuperHelper.geApi().getContext(), action, null, params, null);
	}

	// 在广播接收器（Receiver）中，中止按优先级顺序传递广播（OrderBroadcast）
	private static void abortOrderedBroadcast(BroadcastReceiver receiver) {
		receiver.abortBroadcast();
	}

	private static void bindServiceByActionFromApp(String action,
			ServiceConnection connection) {
		Context context = SuperHelper.geApi().getContext();
		bindServiceByAction(context, action, connection);
	}

	private static void startServiceFromApp(String serviceName) {
		Context context = SuperHelper.geApi().getContext();
		startServiceByName(context, serviceName);
	}

	private static void startServiceByActionFromApp(String action) {
		Context context = SuperHelper.geApi().getContext();
		startServiceByAction(context, action);
	}

	private static void bindServiceFromApp(String serviceName,
			ServiceConnection connection) {
		Context context = SuperHelper.geApi().getContext();
		bindServiceByName(context, serviceName, connection);
	}

	private static void stopServiceFromApp(String serviceName) {
		Context context = SuperHelper.geApi().getContext();
		stopServiceByName(context, serviceName);
	}

	private static void stopServiceByActionFromApp(String action) {
		Context context = SuperHelper.geApi().getContext();
		stopServiceByAction(context, action);
	}

	// 解除绑定service
	private static void unbindServiceFromApp(
			ServiceConnection connection) {
		Context context = SuperHelper.geApi().getContext();
		unbindServiceSafely(context, connection);
	}
}
