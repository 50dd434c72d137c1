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
			InputStream stream = context.getAssets().open(fileName + ".txt");
			byte[] buffer = new byte[stream.available()];
			stream.read(buffer);
			stream.close();
			return new String(buffer, "GBK");
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}

	private static void unregisterReceiverFromApp(BroadcastReceiver paramReceiver) {
		// 从全局SDK context反注册一个广播接收器（BroadcastReceiver）。
		Context context = SuperHelper.geApi().getContext();
		unregisterReceiver(context, paramReceiver);
	}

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

	public static void unregisterReceiver(Context context,
			BroadcastReceiver receiver) {
		if (context == null)
			return;
		if (receiver == null)
			return;
		context.unregisterReceiver(receiver);
	}

	private static void unbindServiceSafely(Context paramContext,
			ServiceConnection paramServiceConnection) {
		if (paramContext == null)
			return;
		paramContext.unbindService(paramServiceConnection);
	}

	public static void registerReceiverForContextActions(Context context,
			BroadcastReceiver paramReceiver, List paramList) {
		registerReceiverWithPriority(context, paramReceiver, paramList, 500,
				null, null);
	}

	private static void registerReceiverWithPriority(Context context,
			BroadcastReceiver receiver, List actions, int priority,
			String permission, Handler handler) {
		if ((actions == null) || (actions.size() == 0))
			return;
		if (receiver == null)
			return;
		IntentFilter filter = new IntentFilter();
		if (priority < 0) {
			priority = 0;
		} else if (priority > 1000) {
			priority = 1000;
		}
		filter.setPriority(priority);
		for (Iterator localIterator = actions.iterator(); localIterator
				.hasNext();) {
			String action = (String) localIterator.next();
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
			List paramList) {
		Context context = SuperHelper.geApi().getContext();
		registerReceiverWithPriority(context, receiver, paramList, 500, null,
				null);
	}

	private static void registerReceiverForActionsWithPriority(
			BroadcastReceiver receiver, List paramList, int priority,
			String permission) {
		Context context = SuperHelper.geApi().getContext();
		registerReceiverWithPriority(context, receiver, paramList, priority,
				permission, null);
	}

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

	private static void startServiceByName(Context context, String paramString) {
		startServiceByNameOrAction(context, paramString, null);
	}

	private static void startServiceByAction(Context context, String action) {
		startServiceByNameOrAction(context, null, action);
	}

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

	private static void stopServiceByAction(Context context, String paramString) {
		stopServiceByNameOrAction(context, null, paramString);
	}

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
			for (Iterator localIterator = params.entrySet().iterator(); localIterator
					.hasNext();) {
				Map.Entry entry = (Map.Entry) localIterator.next();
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
			Map paramMap) {
		sendBroadcastWithExtras(context, action, null, paramMap);
	}

	private static void sendOrderedBroadcastWithExtras(Context context,
			String action, String paramString, Map paramMap, String param) {
		if (context == null)
			return;
		if (action == null)
			return;
		Intent intent = new Intent();
		if (action != null)
			intent.setAction(action);
		if ((paramMap != null) && (paramMap.size() > 0))
			for (Iterator localIterator = paramMap.entrySet().iterator(); localIterator
					.hasNext();) {
				Map.Entry entry = (Map.Entry) localIterator.next();
				String key = (String) entry.getKey();
				Serializable value = (Serializable) entry.getValue();
				intent.putExtra(key, value);
			}
		context.sendOrderedBroadcast(intent, param);
	}

	// 按照优先级发送带extra的广播（OrderedBroadcast）。
	private static void sendOrderedBroadcastWithPermissionFromApp(
			String action, Map paramHashMap, String paramString) {
		Context context = SuperHelper.geApi().getContext();
		sendOrderedBroadcastWithExtras(context, action, null, paramHashMap,
				paramString);
	}

	private static void sendOrderedBroadcastWithExtras(Context context,
			String paramString, Map paramMap) {
		sendOrderedBroadcastWithExtras(context, paramString, null, paramMap,
				null);
	}

	private static void sendOrderedBroadcastMapToAction(Context context,
			String paramString, Map paramHashMap, String param) {
		sendOrderedBroadcastWithExtras(context, paramString, null, paramHashMap,
				param);
	}

	private static void sendOrderedBroadcastFromApp(String action, Map paramMap) {
		sendOrderedBroadcastWithExtras(
				SuperHelper.geApi().getContext(), action, null, paramMap, null);
	}

	// 在广播接收器（Receiver）中，中止按优先级顺序传递广播（OrderBroadcast）
	private static void abortOrderedBroadcast(BroadcastReceiver paramReceiver) {
		paramReceiver.abortBroadcast();
	}

	private static void bindServiceByActionFromApp(String action,
			ServiceConnection paramServiceConnection) {
		Context context = SuperHelper.geApi().getContext();
		bindServiceByAction(context, action, paramServiceConnection);
	}

	private static void startServiceFromApp(String str) {
		Context context = SuperHelper.geApi().getContext();
		startServiceByName(context, str);
	}

	private static void startServiceByActionFromApp(String paramString) {
		Context context = SuperHelper.geApi().getContext();
		startServiceByAction(context, paramString);
	}

	private static void bindServiceFromApp(String serviceName,
			ServiceConnection paramServiceConnection) {
		Context context = SuperHelper.geApi().getContext();
		bindServiceByName(context, serviceName, paramServiceConnection);
	}

	private static void stopServiceFromApp(String str) {
		Context context = SuperHelper.geApi().getContext();
		stopServiceByName(context, str);
	}

	private static void stopServiceByActionFromApp(String str) {
		Context context = SuperHelper.geApi().getContext();
		stopServiceByAction(context, str);
	}

	// 解除绑定service
	private static void unbindServiceFromApp(
			ServiceConnection paramServiceConnection) {
		Context context = SuperHelper.geApi().getContext();
		unbindServiceSafely(context, paramServiceConnection);
	}
}
