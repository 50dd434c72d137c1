/*
 * String helpers for capitalizing, turning null into an empty string, and joining lists.
 */
package com.garnorio.ccpay.core;

import java.util.List;

public class StringUtil {

    public static String capitalize(String string) {
        String result = "";
        // Null or empty input yields "", never null.
        if (string == null || string.length() == 0) {
            // 空值返回空串
        } else {
            char first = string.charAt(0);
            if (Character.isUpperCase(first)) {
                result = string;
            } else {
                // "abc" becomes "Abc". A first character that is not a letter, as in "1a", comes
                // back unchanged, since toUpperCase leaves it as is.
                result = Character.toUpperCase(first) + string.substring(1);
            }
        }
        return result;
    }

    public static String nullToEmpty(String string) {
        // The literal text "null" is treated the same as a null reference.
        if (string == null || string.equals("null")) {
            return "";
        } else {
            return string;
        }
    }

    public static String join(List<String> list, char separator, boolean nullIsEmpty) {
        String result;
        if (list == null && nullIsEmpty) {
            result = "";
        } else if (list == null && !nullIsEmpty) {
            result = null;
        } else {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < list.size(); i++) {
                builder.append(list.get(i));
                // The separator goes only between elements, so ["a","b","c"] with ',' gives
                // "a,b,c". An empty list gives "", and a null element is appended as "null".
                if (i < list.size() - 1) {
                    builder.append(separator);
                }
            }
            result = builder.toString();
        }
        return result;
    }
}
