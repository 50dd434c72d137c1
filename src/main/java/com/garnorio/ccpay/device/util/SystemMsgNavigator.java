/*
 * Opens the system message list and a single message page. The item's title, URL and share URL are
 * passed as String extras through BaseNavigator's static startActivity, since this class does not
 * extend it.
 */
package com.garnorio.ccpay.device.util;

import android.content.Context;
import android.content.Intent;

import com.garnorio.ccpay.app.SystemMsgItemActivity;
import com.garnorio.ccpay.app.SystemMsgListActivity;

/**
 * 系统消息跳转管理
 */
public class SystemMsgNavigator {

    /**
     * E.1、跳转：系统消息列表页面
     */
    public static void openSystemMsgList(Context context) {
        Intent intent = new Intent(context, SystemMsgListActivity.class);
        BaseNavigator.startActivity(context, intent);
    }

    /**
     * E.2、跳转：系统消息列表单项页面
     */
    public static void openSystemMsgItem(Context context, String title, String url, String shareUrl) {
        Intent intent = new Intent(context, SystemMsgItemActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        // The share link uses its own key, "share_url", kept apart from the page "url".
        intent.putExtra("share_url", shareUrl);
        BaseNavigator.startActivity(context, intent);
    }

}
