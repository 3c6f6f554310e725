/*
 * Sends warning and debug messages to Android Log only while a single static switch is on.
 */
package app.internal.core.sdk.log;

import android.util.Log;

/**
 * Internal class used for debug logging
 */
public class DebugLog {

    /**
     * False by default; while false, both warn and debug return without logging.
     */
    public static boolean enabled;

    public static void warn(String TAG, String msg) {
        if (enabled) {
            Log.w(TAG, msg);
        }
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static void debug(String TAG, String msg) {
        if (enabled) {
            Log.d(TAG, msg);
        }
    }
}
