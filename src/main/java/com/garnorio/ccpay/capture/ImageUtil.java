package com.garnorio.ccpay.capture;

import android.content.Context;
import android.view.Surface;
import android.view.WindowManager;

import java.util.Calendar;

public class ImageUtil {

    /**
     * 获取屏幕旋转对应的角度
     *
     * @param ctx Context
     * @return 角度
     */

    public static int getRotationDegrees(Context ctx) {
        if (ctx == null) {
            // 默认
            return 0;
        }
        WindowManager wm = (WindowManager) ctx.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);

        switch (wm.getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90:

                return 270;
            case Surface.ROTATION_180:

                return 180;
            case Surface.ROTATION_270:

                return 90;
            default:

                return 0;
        }
    }

    /**
     * Local-time name stamp in the form yyyyMMdd_HHmmss. Calendar.MONTH is zero-based, so month
     * index 2 prints as 03.
     */
    public static String getTimestampString() {
        Calendar mCalendar = Calendar.getInstance();

        long timeInMillis = System.currentTimeMillis();
        mCalendar.setTimeInMillis(timeInMillis);
        int mYear = mCalendar.get(Calendar.YEAR);
        int mMonth = mCalendar.get(Calendar.MONTH);
        int mDay = mCalendar.get(Calendar.DAY_OF_MONTH);
        int mHour = mCalendar.get(Calendar.HOUR_OF_DAY);
        int mMinute = mCalendar.get(Calendar.MINUTE);
        int mSeconds = mCalendar.get(Calendar.SECOND);
        return String.format("%4d%02d%02d_%02d%02d%02d", mYear, mMonth + 1, mDay, mHour, mMinute, mSeconds);
    }

}
