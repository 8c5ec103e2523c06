/*
 * Logging only in debug mode, over android.util.Log. When config.DEBUG is false, every method
 * returns 0 and logs nothing. Otherwise it forwards the message and returns Android's result.
 */
package vigo.sdk;

import java.util.Locale;

public final class Log {
    public static int d(String tag, String format, Object... args) {
        // Formatting runs before the DEBUG check and uses the default locale, so a bad format
        // specifier throws even with logging off.
        String msg = String.format(Locale.getDefault(), format, args);
        if (!config.DEBUG) {
            return 0;
        }

        saveToFile(tag, msg);
        return android.util.Log.d(tag, msg);
    }

    public static int e(String tag, String format, Object... args) {
        String msg = String.format(Locale.getDefault(), format, args);
        if (!config.DEBUG) {
            return 0;
        }

        saveToFile(tag, msg);
        return android.util.Log.e(tag, msg);
    }

    public static int w(String tag, String msg) {
        if (!config.DEBUG) {
            return 0;
        }

        saveToFile(tag, msg);
        return android.util.Log.w(tag, msg);
    }

    /**
     * With only a tag and a message, Java picks this fixed-arity overload over the varargs one.
     * Such messages never pass through String.format, so a "%" in them is logged as is.
     */
    public static int d(String tag, String msg) {
        if (!config.DEBUG) {
            return 0;
        }

        saveToFile(tag, msg);
        return android.util.Log.d(tag, msg);
    }

    public static int e(String tag, String msg) {
        if (!config.DEBUG) {
            return 0;
        }

        saveToFile(tag, msg);
        return android.util.Log.e(tag, msg);
    }

    public static int d(String tag, String msg, Throwable tr) {
        if (!config.DEBUG) {
            return 0;
        }

        saveToFile(tag, msg);
        return android.util.Log.d(tag, msg, tr);
    }

    public static int e(String tag, String msg, Throwable tr) {
        if (!config.DEBUG) {
            return 0;
        }

        saveToFile(tag, msg);
        return android.util.Log.e(tag, msg, tr);
    }

    private static void saveToFile(String tag, String message){
    }
}
