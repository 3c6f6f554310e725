/*
 * Walks through a host's calls in order: seed the store, initialise with a unit, turn on app-end
 * tracking, then send page, ad and login events, each appearing as one logged JSON record.
 */
package app.analytics;

import com.gzh.base.mode.LuckType;
import com.gzh.base.mode.UnitType;
import com.gzh.base.mode.YAdInfos;
import com.gzh.base.yuts.YMmkvUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * Example: does a host app's part and prints the log lines. Not part of `mvn test`; run it with
 * `mvn -B test -Dtest=HostAppExample`.
 */
@RunWith(RobolectricTestRunner.class)
public class HostAppExample {
    @Test
    public void run() {
        // Without redirecting ShadowLog to standard output, the records are captured but never
        // printed.
        ShadowLog.stream = System.out;
        YMmkvUtils.set("app_source", "store");
        YMmkvUtils.set("app_user_id", "u1");
        YMmkvUtils.set("app_channel", "huawei");
        // This must be true before setUnitAndInit, or the run prints no records.
        YMmkvUtils.set("app_is_log_debug", true);

        AnalyticsTracker tracker = AnalyticsTracker.instance;
        tracker.setUnitAndInit(RuntimeEnvironment.getApplication(), new UnitType(1));
        tracker.enableAppEndTrack();
        tracker.trackPageView("home", "banner");
        tracker.trackAdShowSuccess(
                new YAdInfos(15, "p1", new LuckType(2), "MainActivity", "home", "7", 1.5, true, 30L, null));
        tracker.trackLogin("2026-12-16", "13800000000", null);
    }
}
