package com.lanritor.freeride.util;

import android.util.Log;

/**
 * The app's log output over android.util.Log, silenced when DEBUG is false.
 */
public class Logger {
    public static boolean DEBUG = true;

    public static void i(String tag, String msg) {
        if (DEBUG) {
            Log.i(tag, msg);
        }
    }

    public static void e(String tag, String msg) {
        if (DEBUG) {
            Log.e(tag, msg);
        }
    }
}
