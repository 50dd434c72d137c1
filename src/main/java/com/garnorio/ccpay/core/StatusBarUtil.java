/*
 * Makes the activity's status bar see-through so content can be laid out beneath it, and reports
 * the status bar's height. setTranslucentStatusBar picks the API 21 path (a transparent color on a
 * drawn bar) or the API 19 path (the translucent flag). Below API 19 it does nothing. Window flags
 * and View constants are read by name through ReflectUtil. Any failure is printed and the
 * remaining steps are skipped.
 */
package com.garnorio.ccpay.core;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class StatusBarUtil {

    public static void setTranslucentStatusBar(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setTranslucentStatusBarLollipop(activity);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setTranslucentStatusBarKitKat(activity, true);
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static void setTranslucentStatusBarLollipop(Activity activity) {
        Window window = activity.getWindow();

        try {
            int FLAG_TRANSLUCENT_STATUS = ReflectUtil
                    .getStaticIntField(WindowManager.LayoutParams.class.getName(), "FLAG_TRANSLUCENT_STATUS");
            // Cleared so the status bar color set below takes effect.
            window.clearFlags(FLAG_TRANSLUCENT_STATUS);

            int SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN = ReflectUtil
                    .getStaticIntField(View.class.getName(), "SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN");
            int SYSTEM_UI_FLAG_LAYOUT_STABLE = ReflectUtil
                    .getStaticIntField(View.class.getName(), "SYSTEM_UI_FLAG_LAYOUT_STABLE");
            // Lays content out behind the status bar while keeping the layout insets stable.
            window.getDecorView().setSystemUiVisibility(SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | SYSTEM_UI_FLAG_LAYOUT_STABLE);
            int FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS = ReflectUtil
                    .getStaticIntField(WindowManager.LayoutParams.class.getName(), "FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS");
            // The window must draw the system bar backgrounds itself for setStatusBarColor to
            // apply.
            window.addFlags(FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            Method method = Window.class.getDeclaredMethod("setStatusBarColor", int.class);
            // Color 0 is fully transparent. If a later step throws, the flags already applied
            // above stay in place.
            method.invoke(window, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static void setTranslucentStatusBarKitKat(Activity activity, boolean on) {
        Window win = activity.getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        try {
            int FLAG_TRANSLUCENT_STATUS = ReflectUtil
                    .getStaticIntField(WindowManager.LayoutParams.class.getName(), "FLAG_TRANSLUCENT_STATUS");
            // true sets the flag and false clears it. The change applies only once the attributes
            // are written back.
            if (on) {
                winParams.flags |= FLAG_TRANSLUCENT_STATUS;
            } else {
                winParams.flags &= ~FLAG_TRANSLUCENT_STATUS;
            }
            win.setAttributes(winParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static int getStatusBarHeight(Context context) {
        int result = 0;
        int x;
        try {
            // Reads the internal dimen resource id by reflection, then converts it to pixels for
            // this device.
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object o = c.newInstance();
            Field field = c.getField("status_bar_height");
            x = (Integer) field.get(o);
            result = context.getResources().getDimensionPixelSize(x);
        } catch (Exception e) {
            e.printStackTrace();
            // Fallback: the top of the window's visible frame is taken as the height. A context
            // that is not an Activity gets 0.
            if (context instanceof Activity) {
                Rect frame = new Rect();
                ((Activity) context).getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
                result = frame.top;
            }
        }
        return result;
    }
}
