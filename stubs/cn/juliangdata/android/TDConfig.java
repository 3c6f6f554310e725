/*
 * Stand-in for the analytics SDK's config, which no registry serves: it holds the app id and the
 * receiver URL that ThinkingAnalyticsSDK is created with.
 */
package cn.juliangdata.android;

import android.content.Context;
import android.text.TextUtils;

public class TDConfig {
    final String appId;
    final String serverUrl;

    private TDConfig(String appId, String serverUrl) {
        this.appId = appId;
        this.serverUrl = serverUrl;
    }

    /**
     * Null when serverUrl is empty.
     */
    public static TDConfig getInstance(Context context, String appId, String serverUrl) {
        return TextUtils.isEmpty(serverUrl) ? null : new TDConfig(appId, serverUrl);
    }
}
