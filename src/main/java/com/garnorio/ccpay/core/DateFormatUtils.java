/*
 * Formats epoch-millisecond timestamps with the default locale and time zone, either as date and
 * minute-precision time, or as a date separated by dashes or dots.
 */
package com.garnorio.ccpay.core;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateFormatUtils {


    public static String formatDateTime(long timeStamp){
        String format = "yyyy-MM-dd HH:mm";
        return new SimpleDateFormat(format).format(new Date(timeStamp));
    }

    public static String formatDate(long timeStamp, boolean useDash){
        String format = null;
        if (useDash){
            format = "yyyy-MM-dd";
        }else {
            format = "yyyy.MM.dd";
        }
        // Each call builds its own formatter, so no formatter state is shared between calls.
        return new SimpleDateFormat(format).format(new Date(timeStamp));
    }

}
