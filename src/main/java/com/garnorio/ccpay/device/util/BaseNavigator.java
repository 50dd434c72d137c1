package com.garnorio.ccpay.device.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * 页面跳转基类
 */
public class BaseNavigator {

    /**
     * 非 Activity 上下文启动页面时加上 NEW_TASK
     */
    public static void startActivity(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
