/*
 * Reads a drawable's colour and picks a bitmap pixel format for it.
 */
package com.garnorio.ccpay.core;

import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import java.lang.reflect.Field;

public class DrawableUtils {
    public static int getUseColor(Drawable drawable, int defVal) {
        int useColor = defVal;
        try {
            // Reads a private int field named mUseColor by reflection from the drawable's constant
            // state. Any failure is printed and defVal is returned, including a null constant
            // state, a missing field or denied access.
            Field mUseColor = drawable.getConstantState().getClass().getDeclaredField("mUseColor");
            mUseColor.setAccessible(true);
            useColor = mUseColor.getInt(drawable.getConstantState());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return useColor;
    }

    public static Bitmap.Config getBitmapConfig(Drawable drawable) {
        // Any opacity other than OPAQUE needs an alpha channel, so it gets ARGB_8888; opaque
        // drawables use the smaller RGB_565.
        return drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565;
    }
}
