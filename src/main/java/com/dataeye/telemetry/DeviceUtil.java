package com.dataeye.telemetry;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import java.net.NetworkInterface;
import java.util.Collections;
import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;

/**
 * 从系统读设备信息，和上报字段的整理
 */
public class DeviceUtil {
    private static final int MAX_ID_LENGTH = 64;

    /** 事件 id：去掉首尾空白，最长 64 个字符；null 为空串 */
    public static String normalize(String id) {
        if (id == null) {
            return "";
        }
        String s = id.trim();
        return s.length() > MAX_ID_LENGTH ? s.substring(0, MAX_ID_LENGTH) : s;
    }

    /** null 为空串 */
    public static String safeValue(String value) {
        return value == null ? "" : value;
    }

    /** 设备号：ANDROID_ID；取不到时生成一个，存在全局配置文件里，以后都用它 */
    public static String getDeviceId(Context context) {
        String id = null;
        try {
            id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            ;
        }
        if (!TextUtils.isEmpty(id)) {
            return id;
        }
        SharedPreferences sp = context.getApplicationContext().getSharedPreferences(PrefsStore.defaultPrefsName, Context.MODE_PRIVATE);
        id = sp.getString("DC_DEVICE_ID", "");
        if (TextUtils.isEmpty(id)) {
            id = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString("DC_DEVICE_ID", id).commit();
        }
        return id;
    }

    public static String getOsVersion() {
        return safeValue(Build.VERSION.RELEASE);
    }

    public static String getModel() {
        return safeValue(Build.MODEL);
    }

    public static String getBrand() {
        return safeValue(Build.BRAND);
    }

    /** 屏幕分辨率 宽*高（像素） */
    public static String getResolution() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        return dm.widthPixels + "*" + dm.heightPixels;
    }

    /** 语言_地区，如 zh_CN */
    public static String getLanguage() {
        Locale locale = Locale.getDefault();
        return TextUtils.isEmpty(locale.getCountry()) ? locale.getLanguage() : locale.getLanguage() + "_" + locale.getCountry();
    }

    /** 网络类型：WIFI、2G、3G、4G、5G、其他移动网络为 MOBILE，没有网络为 OFFLINE */
    public static String getNetworkType(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
            if (info == null || !info.isConnected()) {
                return "OFFLINE";
            }
            if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                return "WIFI";
            }
            if (info.getType() != ConnectivityManager.TYPE_MOBILE) {
                return safeValue(info.getTypeName()).toUpperCase(Locale.US);
            }
            switch (info.getSubtype()) {
                case TelephonyManager.NETWORK_TYPE_GPRS:
                case TelephonyManager.NETWORK_TYPE_EDGE:
                case TelephonyManager.NETWORK_TYPE_CDMA:
                case TelephonyManager.NETWORK_TYPE_1xRTT:
                case TelephonyManager.NETWORK_TYPE_IDEN:
                    return "2G";
                case TelephonyManager.NETWORK_TYPE_UMTS:
                case TelephonyManager.NETWORK_TYPE_EVDO_0:
                case TelephonyManager.NETWORK_TYPE_EVDO_A:
                case TelephonyManager.NETWORK_TYPE_EVDO_B:
                case TelephonyManager.NETWORK_TYPE_HSDPA:
                case TelephonyManager.NETWORK_TYPE_HSUPA:
                case TelephonyManager.NETWORK_TYPE_HSPA:
                case TelephonyManager.NETWORK_TYPE_EHRPD:
                case TelephonyManager.NETWORK_TYPE_HSPAP:
                    return "3G";
                case TelephonyManager.NETWORK_TYPE_LTE:
                    return "4G";
                case TelephonyManager.NETWORK_TYPE_NR:
                    return "5G";
                default:
                    return "MOBILE";
            }
        } catch (Exception e) {
            DebugLog.logException("DCProject getNetworkType error", e);
            return "";
        }
    }

    /** 运营商：SIM 卡的运营商名，没有时用当前注册网络的运营商名 */
    public static String getCarrier(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm == null) {
                return "";
            }
            String name = tm.getSimOperatorName();
            if (TextUtils.isEmpty(name)) {
                name = tm.getNetworkOperatorName();
            }
            return safeValue(name);
        } catch (Exception e) {
            return "";
        }
    }

    /** 时区 id，如 Asia/Shanghai */
    public static String getTimezone() {
        return TimeZone.getDefault().getID();
    }

    /** wlan0 网卡的 MAC 地址；没有为空串 */
    public static String getMacAddress(Context context) {
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!"wlan0".equalsIgnoreCase(ni.getName())) {
                    continue;
                }
                byte[] mac = ni.getHardwareAddress();
                if (mac == null || mac.length == 0) {
                    return "";
                }
                StringBuilder sb = new StringBuilder();
                for (byte b : mac) {
                    if (sb.length() > 0) {
                        sb.append(':');
                    }
                    sb.append(String.format("%02X", b));
                }
                return sb.toString();
            }
        } catch (Exception e) {
            ;
        }
        return "";
    }

    /** 是否已有全部这些权限 */
    public static boolean hasPermissions(Context context, String[] permissions) {
        for (String p : permissions) {
            if (context.checkCallingOrSelfPermission(p) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
