/*
 * Forwards each message to android.util.Log at debug level, always under the tag LogUtils.
 */
package com.gzh.base.ybuts;

import android.util.Log;

/**
 * The base library's debug log.
 */
public final class LogUtils {
    private static final String TAG = "LogUtils";

    private LogUtils() {
    }

    public static void d(String msg) {
        Log.d(TAG, msg);
    }
}
