package com.dataeye.telemetry;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

/**
 * 位置：各个可用定位源里最新的已知位置（调用方先检查定位权限）
 */
public class LocationHelper {

    /** {纬度, 经度}；没有已知位置为 null */
    public static String[] getLocation(Context context) {
        try {
            LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            if (lm == null) {
                return null;
            }
            Location best = null;
            for (String provider : lm.getProviders(true)) {
                Location l = lm.getLastKnownLocation(provider);
                if (l != null && (best == null || l.getTime() > best.getTime())) {
                    best = l;
                }
            }
            if (best == null) {
                return null;
            }
            return new String[]{String.valueOf(best.getLatitude()), String.valueOf(best.getLongitude())};
        } catch (Exception e) {
            DebugLog.logException("DCProject getLocation error", e);
            return null;
        }
    }
}
