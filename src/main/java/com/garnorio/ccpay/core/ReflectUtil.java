/*
 * Reflection helpers that, at run time, read static fields by class and field name, look up system
 * services by the name of a Context constant, and read the device serial property.
 */
package com.garnorio.ccpay.core;

import android.content.Context;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class ReflectUtil {
    /**
     * 通过服务的名字获取SystemService对象
     */

    public static Object getSystemServiceByName(Context context,String name) throws ClassNotFoundException, IllegalAccessException, NoSuchFieldException {
        // name is a Context field name such as "WINDOW_SERVICE"; that field's value is used as the
        // service key.
        return context.getSystemService(getStaticField(Context.class.getName(), name).toString());
    }

    public static Object getStaticField(String className,String fieldName) throws ClassNotFoundException, IllegalAccessException, NoSuchFieldException {
        Class clazz;
        //完整类名，例如 android.content.Context
        clazz=Class.forName(className);
        // getDeclaredField sees only fields declared on that class itself, not inherited ones.
        // Passing null to get works only for static fields.
        Field field=clazz.getDeclaredField(fieldName);
        return field.get(null);

    }

    public static int getStaticIntField(String className,String fieldName) throws ClassNotFoundException, IllegalAccessException, NoSuchFieldException {
        Class clazz;
        //完整类名，例如 android.content.Context
        clazz=Class.forName(className);
        Field field=clazz.getDeclaredField(fieldName);
        // getInt throws IllegalArgumentException if the field is not an int or a type that widens
        // to int.
        return field.getInt(null);
    }

	public static String getSerialNumber() {
		String serialNumber = "00000000";

		try {
			Class<?> c = Class.forName("android.os.SystemProperties");
			Method get = c.getDeclaredMethod("get", String.class);
			// Any failure, including a missing hidden class, leaves the initial fallback string in
			// place.
			serialNumber = (String) (get.invoke(null, "ro.serialno"));
		} catch (Exception e) {
		}

		return serialNumber;
	}
}
