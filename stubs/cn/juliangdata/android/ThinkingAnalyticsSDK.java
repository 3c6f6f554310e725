/*
 * Stand-in for the analytics SDK, which no registry serves and whose data server can't be had
 * here. Each event becomes one JSON record (event name, account id, super properties merged with
 * the event's own); while the track log is on, the record is written with android.util.Log, and
 * that is its delivery.
 */
package cn.juliangdata.android;

import android.util.Log;

import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ThinkingAnalyticsSDK {
    private static final String TAG = "ThinkingAnalytics";
    private static boolean trackLog;

    private final TDConfig config;
    private final JSONObject superProperties = new JSONObject();
    private String accountId;

    public enum AutoTrackEventType {
        APP_END
    }

    private ThinkingAnalyticsSDK(TDConfig config) {
        this.config = config;
    }

    public static ThinkingAnalyticsSDK sharedInstance(TDConfig config) {
        // In this stub every call builds a new object, so super properties and login start empty;
        // the SDK itself reuses one instance per app id.
        return new ThinkingAnalyticsSDK(config);
    }

    public static void enableTrackLog(boolean enable) {
        trackLog = enable;
    }

    public void enableAutoTrack(List<AutoTrackEventType> eventTypes) {
        // This stub only logs the list, whereas the SDK records the chosen automatic events, such
        // as app end, by itself.
        log("auto track " + eventTypes);
    }

    public void login(String accountId) {
        this.accountId = accountId;
    }

    public void setSuperProperties(JSONObject properties) {
        merge(properties, superProperties);
    }

    public void track(String eventName, JSONObject properties) {
        try {
            JSONObject merged = merge(properties, merge(superProperties, new JSONObject()));
            JSONObject record = new JSONObject()
                    .put("#app_id", config.appId)
                    .put("#event_name", eventName)
                    .put("#account_id", accountId)
                    .put("properties", merged);
            log(record.toString());
        } catch (JSONException e) {
            Log.w(TAG, "event " + eventName + " dropped", e);
        }
    }

    private static JSONObject merge(JSONObject from, JSONObject into) {
        try {
            for (Iterator<String> keys = from.keys(); keys.hasNext(); ) {
                String key = keys.next();
                into.put(key, from.get(key));
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return into;
    }

    private static void log(String msg) {
        if (trackLog) {
            Log.i(TAG, msg);
        }
    }
}
