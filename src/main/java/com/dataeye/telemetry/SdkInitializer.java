/*
 * Resolves the app id and channel id from explicit arguments, a packaged channel source and
 * manifest meta-data, then schedules device-detail collection. init is the entry point. It sets
 * the static ids and the initialized flag, then posts an InitTask whose run fills deviceInfo
 * through initDeviceInfo. That task runs later on the WorkerHub handler, so deviceInfo can still
 * be null after init has set initialized. setAppVersion stores a version given by the caller and
 * refreshes versionName from Core.
 */
package com.dataeye.telemetry;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.dataeye.model.DeviceInfo;

import java.util.List;

public class SdkInitializer {
    public static boolean initialized = false;
    public static String versionName = "";
    public static String appId = "";
    public static String channelId = "";
    public static DeviceInfo deviceInfo = null;
    private static final String[] requiredPermissions = new String[]{"android.permission.ACCESS_FINE_LOCATION"};

    /**
     * Returns the trimmed manifest meta-data value for key, or null when the entry is absent or
     * the lookup throws. Every exception is swallowed, including the one from a missing meta-data
     * bundle.
     */
    private static String readMetaData(Context context, String key) {
        String retval = null;

        try {
            ApplicationInfo app = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Object value = app.metaData.get(key);
            if(value != null) {
                retval = value.toString().trim();
            }
        } catch (Exception e) {
            ;
        }

        return retval;
    }

    public static void initDeviceInfo(Context context) {
        deviceInfo = new DeviceInfo();
        // Privacy mode blanks the device and SIM identifiers; the remaining fields are filled in
        // either mode.
        if(Core.privacyMode) {
            deviceInfo.deviceId = "";
            deviceInfo.simId = "";
            deviceInfo.secondSimId = "";
        } else {
            deviceInfo.deviceId = DeviceUtil.getDeviceId(context);
            List simInfoList = SimInfo.getSimIds(context);
            // The first list entry becomes simId. secondSimId is set only when the list has
            // exactly two entries, so a list of three leaves it empty.
            deviceInfo.simId = simInfoList != null && simInfoList.size() > 0?"" + simInfoList.get(0):"";
            deviceInfo.secondSimId = simInfoList != null && simInfoList.size() == 2?"" + simInfoList.get(1):"";
        }

        deviceInfo.sdkVersion = Session.getSdkVersion();
        deviceInfo.osVersion = DeviceUtil.getOsVersion();
        deviceInfo.model = DeviceUtil.getModel();
        deviceInfo.brand = DeviceUtil.getBrand();
        deviceInfo.resolution = DeviceUtil.getResolution();
        deviceInfo.language = DeviceUtil.getLanguage();
        deviceInfo.networkType = DeviceUtil.getNetworkType(context);
        deviceInfo.carrier = DeviceUtil.getCarrier(context);
        deviceInfo.timezone = DeviceUtil.getTimezone();
        deviceInfo.macAddress = DeviceUtil.getMacAddress(context);
        // Coordinates are filled only when the location permission check passes and LocationHelper
        // returns an array; otherwise latitude and longitude keep their defaults.
        if(DeviceUtil.hasPermissions(context, requiredPermissions) && !"ADR".equals("U3D")) {
            String[] locArray = LocationHelper.getLocation(context);
            if(locArray != null) {
                deviceInfo.latitude = locArray[0];
                deviceInfo.longitude = locArray[1];
            }
        }

    }

    public static void init(Context context, String appId, String channelId) {
        // Explicit ids are taken only as a pair. If either is empty, both are ignored and the
        // earlier static values remain.
        if(!TextUtils.isEmpty(appId) && !TextUtils.isEmpty(channelId)) {
            SdkInitializer.appId = appId;
            SdkInitializer.channelId = channelId;
        }

        // Mode 2 reads the channel from a file and mode 1 from assets; other non-zero values find
        // nothing. A non-empty result overrides any channel set so far.
        if(Core.channelSourceMode != 0) {
            String packageChannel = "";
            if(Core.channelSourceMode == 2) {
                packageChannel = AppInfo.getChannelFromFile(context);
            } else if(Core.channelSourceMode == 1) {
                packageChannel = AppInfo.getChannelFromAssets(context);
            }

            if(!TextUtils.isEmpty(packageChannel)) {
                SdkInitializer.channelId = packageChannel;
            }
        }

        // Manifest fallback: with no app id yet, DC_APPID is read, and DC_CHANNEL too if the
        // channel is still empty. An app id whose length is not 32 only logs a warning and does
        // not stop init.
        if(TextUtils.isEmpty(SdkInitializer.appId)) {
            loadAppId(context);
            if(TextUtils.isEmpty(SdkInitializer.channelId)) {
                loadChannelId(context);
            }
            if(TextUtils.isEmpty(SdkInitializer.appId)) {
                initialized = false;
                DebugLog.logSimple("DataEye SDK init fail , Please check APPID in AndroidManifest.xml. ");
                return;
            }

            if(SdkInitializer.appId.length() != 32) {
                DebugLog.logSimple("Warning: maybe APPID configuration error , please check it!");
            }
        }

        // A channel is required as well. A missing one marks the SDK uninitialized and returns
        // before device collection is scheduled.
        if(TextUtils.isEmpty(SdkInitializer.channelId)) {
            loadChannelId(context);
            if(TextUtils.isEmpty(SdkInitializer.channelId)) {
                initialized = false;
                DebugLog.logSimple("DataEye SDK init fail , Please check CHANNELID in AndroidManifest.xml. ");
                return;
            }
        }

        // Device details are gathered on the handler's thread, but initialized is set right away,
        // before that task runs.
        WorkerHub.getHandler().post(new InitTask(context));
        initialized = true;
        DebugLog.logMessage("DCProject init successful!");
    }

    public static void setAppVersion(String appVersion) {
        // A null or empty version is not stored, but versionName is still refreshed from Core.
        // Exceptions are printed and not rethrown.
        try {
            DebugLog.logDebug("Invoke DCProject.setVersionFromUser setVersion = " + appVersion);
            if(!TextUtils.isEmpty(appVersion)) {
                PrefsStore.putStringRaw("DC_APPVERSION", appVersion);
            }

            versionName = DeviceUtil.safeValue(Core.getAppVersion());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void loadChannelId(Context context) {
        // Unlike loadAppId, a missing entry becomes an empty string rather than null.
        String channelIdRef = readMetaData(context, "DC_CHANNEL");
        channelId = !TextUtils.isEmpty(channelIdRef)?channelIdRef:"";
    }

    public static void loadAppId(Context context) {
        appId = readMetaData(context, "DC_APPID");
    }
}
