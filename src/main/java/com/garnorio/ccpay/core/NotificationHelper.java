/*
 * Posts status-bar notifications whose tap sends a broadcast to ClickNotificationReceiver, with a
 * "type" extra of "video" or "image". Each show method cancels and then reposts under a fixed id:
 * 1 for video, 2 for image. So only one of each kind is visible at a time, and a new one replaces
 * the old. buildNotification supplies the title, text, ticker and icon they share, and getAppIcon
 * chooses the icon.
 */
package com.garnorio.ccpay.core;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.v4.app.NotificationCompat;

import com.garnorio.ccpay.receivers.ClickNotificationReceiver;

/**
 * 通知工具类，桌面通知菜单窗口中显示通知信息
 * 
 */
public class NotificationHelper {

    /**
     * 视频通知显示
     * @param context
     * @param title 提示标题
     * @param subTitle 提示文本
     * @param tickerText 显示在状态栏
     */
    public static void showVideoNotification(Context context,
                                             final String title, final String subTitle, final String tickerText) {
        // Every video notification shares id 1, so the previous one is cleared before the new one
        // is posted.
        cancelNotification(context, 1);
        Notification notification = buildNotification(context, title, subTitle, tickerText);
        //点击通知时发送广播给接收器
        Intent intent = new Intent(context, ClickNotificationReceiver.class);
        intent.putExtra("type", "video");
        // The current time in ms is the request code, so PendingIntents made at different
        // milliseconds stay distinct. FLAG_UPDATE_CURRENT then cannot overwrite the "type" extra
        // of a notification already posted. The cast keeps only the low 32 bits.
        notification.contentIntent = PendingIntent.getBroadcast(context,
                (int) System.currentTimeMillis(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
        postNotification(context, 1, notification);
    }

    public static void showImageNotification(Context context,
                                             final String title, final String subTitle, final String tickerText) {
        // Same steps as the video path, under id 2.
        cancelNotification(context, 2);
        Notification notification = buildNotification(context, title, subTitle, tickerText);
        //点击通知时发送广播给接收器
        Intent intent = new Intent(context, ClickNotificationReceiver.class);
        intent.putExtra("type", "image");
        notification.contentIntent = PendingIntent.getBroadcast(context,
                (int) System.currentTimeMillis(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
        postNotification(context, 2, notification);
    }

    public static Notification buildNotification(Context context, final String title, final String subTitle, final String tickerText) {
        Notification notification = new NotificationCompat.Builder(context)
                .setSmallIcon(getAppIcon(context))
                .setContentTitle(title)
                .setContentText(subTitle)
                .build();
        //应用程序图标，用于通知栏默认
        notification.icon = getAppIcon(context);
        //自动消失
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        //通知栏最上面显示文字
        notification.tickerText = tickerText;
        return notification;
    }

    private static void postNotification(Context context, int id, Notification notification) {
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        nm.notify(id, notification);
    }

    private static void cancelNotification(Context context, int id) {
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        nm.cancel(id);
    }
    
    /**
     * Falls back from the application logo, to its launcher icon, to the platform's default app
     * icon. It returns 0 only if the package lookup throws.
     */
    private static int getAppIcon(Context context){
        int icon = 0;

        try {
        	PackageManager pm = context.getPackageManager();
			PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
			
			icon = pi.applicationInfo.logo;
			if (icon == 0) {
				icon = pi.applicationInfo.icon;
			}
			
			if (icon == 0) {
				icon = android.R.mipmap.sym_def_app_icon;
			}
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return icon;
    }
}
