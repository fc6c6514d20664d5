/*
 * Writes error-level Logcat lines; a null message prints as "null".
 */
package com.dm.lib.utils;

import android.util.Log;

/**
 * Logcat output.
 */
public class LogUtils {

    private LogUtils() {
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
