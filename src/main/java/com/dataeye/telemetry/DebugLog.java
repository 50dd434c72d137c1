/*
 * Routes SDK diagnostics to three places: logcat, a text file on external storage that grows with
 * each write, and the analytics pipeline as a debug event. Static switches decide where each
 * message goes. verboseLogging gates info output to logcat, and errorLogging gates error output to
 * logcat. fileLogEnabled gates file writes and also the console output of the debug and exception
 * paths. refreshDebugFlags sets fileLogEnabled from whether a marker file exists, so file output
 * starts only after that call, and the marker file is also the log file that writeLogToFile
 * appends to.
 */
package com.dataeye.telemetry;

import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.dataeye.DCEvent;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class DebugLog {
    public static boolean verboseLogging = false;
    public static boolean errorLogging = false;
    /**
     * Only refreshDebugFlags changes this. It starts false, so nothing reaches the file before the
     * first refresh.
     */
    private static boolean fileLogEnabled = false;
    /**
     * On by default, unlike the logging switches, so reportDebugEvent sends events unless a caller
     * turns this off.
     */
    public static boolean eventReporting = true;

    public DebugLog() {
    }

    /**
     * The first element is appended even when null, giving "null". Later nulls are skipped
     * together with their divider, so joinArgs(",", "a", null, "b") yields "a,b". A null or empty
     * array gives "".
     */
    private static String joinArgs(String divider, Object... args) {
        if(args != null && args.length != 0) {
            StringBuilder shb = new StringBuilder();
            shb.append(args[0]);

            for(int i = 1; i < args.length; ++i) {
                if(args[i] != null) {
                    shb.append(divider);
                    shb.append(args[i].toString());
                }
            }

            return shb.toString();
        } else {
            return "";
        }
    }

    // A marker file on external storage switches on all debug output.
    public static void refreshDebugFlags() {
        // With no mounted external storage there is no directory, so file logging is switched off.
        // When the marker exists, verbose and error logging are forced on too. They are only ORed
        // here, so a later refresh without the marker clears fileLogEnabled but leaves them on.
        if(TextUtils.isEmpty(getExternalDir())) {
            fileLogEnabled = false;
        } else {
            String e = new StringBuilder(String.valueOf(getExternalDir())).append(File.separator).append("AbcDEfghijklmnopqrsTuvwxYz.tag").toString();
            File f = new File(e);
            if(f.exists()) {
                fileLogEnabled = true;
                verboseLogging = verboseLogging || fileLogEnabled;
                errorLogging = errorLogging || fileLogEnabled;
            } else {
                fileLogEnabled = false;
            }
        }

    }

    /**
     * Unlike logInfo, both the logcat line and the file line depend on fileLogEnabled, so
     * verboseLogging alone shows nothing here. A trailing space is added to the message.
     */
    public static void logDebug(String message) {
        if(fileLogEnabled) {
            Log.e("DESelf_Tag", new StringBuilder(String.valueOf(message)).append(" ").append("").toString());
        }

        if(fileLogEnabled) {
            writeLogToFile("DESelf_Tag", new StringBuilder(String.valueOf(message)).append(" ").append("").toString());
        }

    }

    public static void logInfo(String tag, String message) {
        if (verboseLogging) {
            Log.i(tag, message);
        }

        if (fileLogEnabled) {
            writeLogToFile(tag, message);
        }

    }

    /**
     * Packs the caller's class, method and reason into a map, with the extra args joined by commas
     * through joinArgs. The map goes to DCEvent under the event id _DESelf_Debug.
     */
    public static void reportDebugEvent(String clz, String method, String failReason, Object... args) {
        if(eventReporting) {
            Map map = new HashMap();
            map.put("clz", clz);
            map.put("method", method);
            map.put("failReason", failReason);
            map.put("args", joinArgs(",", args));
            DCEvent.onEvent("_DESelf_Debug", map);
        }

    }

    /**
     * The logcat line always uses the DCLOG tag, whatever tag is passed; only the file line keeps
     * the caller's tag. A null throwable is accepted and adds no stack trace.
     */
    public static void logError(String tag, String message, Throwable throwable) {
        if (errorLogging) {
            Log.e("DCLOG", message, throwable);
        }

        if (fileLogEnabled) {
            writeLogToFile(tag, message, throwable);
        }

    }

    /**
     * Like logDebug, this is gated entirely on fileLogEnabled, with a newline added after the
     * message.
     */
    public static void logException(String message, Throwable throwable) {
        if(fileLogEnabled) {
            Log.e("DESelf_Tag", new StringBuilder(String.valueOf(message)).append("\n").append("").toString(), throwable);
        }

        if(fileLogEnabled) {
            writeLogToFile("DESelf_Tag", new StringBuilder(String.valueOf(message)).append("\n").append("").toString(), throwable);
        }

    }

    /**
     * Returns the external storage root as a string, or "" when the state is not mounted. Callers
     * treat "" as meaning no file logging.
     */
    private static String getExternalDir() {
        File f = null;
        if(Environment.getExternalStorageState().equals("mounted")) {
            f = Environment.getExternalStorageDirectory();
        }

        return f != null?f.toString():"";
    }

    public static void logMessage(String msg) {
        logInfo("DCLOG", msg);
    }

    private static void writeLogToFile(String tag, String message) {
        writeLogToFile(tag, message, null);
    }

    /**
     * Appends one record: a timestamp in the pattern yyyy-MM-dd-HH-mm:ss:SSS, the tag and the
     * message, separated by four spaces. A StackTrace: block follows when a throwable is given.
     * The writer opens in append mode, so the file grows across calls.
     */
    private static void writeLogToFile(String tag, String message, Throwable throwable) {
        String externalDir = getExternalDir();
        if(!TextUtils.isEmpty(externalDir)) {
            SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd-HH-mm:ss:SSS", Locale.CHINA);
            String time = sf.format(new Date());
            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.append(time).append("    ").append(tag).append("    ").append(message).append("\n");
            if(throwable != null) {
                StringBuffer sbe = new StringBuffer();
                StringWriter sw = new StringWriter();
                throwable.printStackTrace(new PrintWriter(sw));
                sbe = sw.getBuffer();
                stringBuffer.append("StackTrace:").append(sbe).append("\n");
            }

            FileWriter writer = null;

            try {
                String path = new StringBuilder(String.valueOf(externalDir)).append(File.separator).append("AbcDEfghijklmnopqrsTuvwxYz.tag").toString();
                writer = new FileWriter(path, true);
                writer.write(stringBuffer.toString());
                writer.close();
            } catch (Exception e) {
                try {
                    writer.close();
                } catch (Exception closeError) {
                    ;
                }
            } finally {
                try {
                    writer.close();
                } catch (Exception closeError) {
                    ;
                }

            }

        }
    }

    /**
     * logThrowable and logSimple both forward to logError under the DCLOG tag; logSimple passes no
     * throwable.
     */
    public static void logThrowable(String msg, Throwable e) {
        logError("DCLOG", msg, e);
    }

    public static void logSimple(String msg) {
        logError("DCLOG", msg, null);
    }
}
