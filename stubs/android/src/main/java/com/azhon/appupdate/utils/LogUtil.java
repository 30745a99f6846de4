// Stand-in for AppUpdate 3.x (com.azhon.appupdate): the real library can't be had here; this small
// replacement does the real work for the members the app calls.
package com.azhon.appupdate.utils;

import android.util.Log;

public final class LogUtil {

    private static boolean enabled = true;

    private LogUtil() {
    }

    public static void enable(boolean enable) {
        enabled = enable;
    }

    public static void d(String tag, String msg) {
        if (enabled) {
            Log.d(Constant.TAG + tag, msg);
        }
    }

    public static void e(String tag, String msg) {
        if (enabled) {
            Log.e(Constant.TAG + tag, msg);
        }
    }
}
