/*
 * Stand-in for the analytics SDK's config, which no registry serves: it holds the app id that
 * ThinkingAnalyticsSDK is created with; the stand-in delivers to the log, not to the receiver URL.
 */
package cn.juliangdata.android;

import android.content.Context;
import android.text.TextUtils;

public class TDConfig {
    final String appId;

    private TDConfig(String appId) {
        this.appId = appId;
    }

    /**
     * Null when serverUrl is empty.
     */
    public static TDConfig getInstance(Context context, String appId, String serverUrl) {
        return TextUtils.isEmpty(serverUrl) ? null : new TDConfig(appId);
    }
}
