package com.garnorio.ccpay.pay;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.garnorio.ccpay.core.ToastUtil;

/**
 * Lazy singleton; only creation is synchronized.
 */
public class WeChatChecker {

    private static WeChatChecker instance = null;

    private WeChatChecker() {
    }

    public static WeChatChecker getInstance() {
        synchronized (WeChatChecker.class) {
            if (instance == null) {
                instance = new WeChatChecker();
            }
        }
        return instance;
    }

    /**
     * True when "com.tencent.mm" is installed, and only presence is checked. If it is absent,
     * logs, shows a toast and returns false.
     */
    public boolean isWeChatInstalled(Context context) {
        PackageInfo info = null;
        try {
            int flags = PackageManager.GET_SIGNATURES;
            info = context.getPackageManager().getPackageInfo("com.tencent.mm", flags);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            ToastUtil.showLong(context, "未安装微信~");
        }
        return info != null;
    }

}
