package com.dataeye.telemetry;

import android.content.Context;
import android.os.Build;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * SIM 卡号（IMSI）：双卡手机两张卡各一个，单卡一个，没有卡或没有权限时为空列表
 */
public class SimInfo {

    public static List<String> getSimIds(Context context) {
        List<String> ids = new ArrayList<String>();
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm == null) {
                return ids;
            }
            // 双卡：按每张卡的订阅分别读
            if (Build.VERSION.SDK_INT >= 24) {
                SubscriptionManager sm = (SubscriptionManager) context.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE);
                List<SubscriptionInfo> subs = sm == null ? null : sm.getActiveSubscriptionInfoList();
                if (subs != null && subs.size() > 1) {
                    for (SubscriptionInfo sub : subs) {
                        String id = tm.createForSubscriptionId(sub.getSubscriptionId()).getSubscriberId();
                        if (!TextUtils.isEmpty(id)) {
                            ids.add(id);
                        }
                    }
                    if (!ids.isEmpty()) {
                        return ids;
                    }
                }
            }
            String id = tm.getSubscriberId();
            if (!TextUtils.isEmpty(id)) {
                ids.add(id);
            }
        } catch (Exception e) {
            DebugLog.logException("DCProject getSimIds error", e);
        }
        return ids;
    }
}
