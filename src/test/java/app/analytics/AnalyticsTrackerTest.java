/*
 * Drives AnalyticsTracker end to end under Robolectric and reads back what reached the analytics
 * SDK. The SDK class used here logs each event as one JSON record under the tag ThinkingAnalytics,
 * and ShadowLog captures those lines. setUp seeds the store with the keys the tracker reads and
 * then initialises it, so every test starts from one known state. The helpers read only the newest
 * record, so each check must come right after the event it inspects.
 */
package app.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.gzh.base.mode.GamePass;
import com.gzh.base.mode.LuckType;
import com.gzh.base.mode.UnitType;
import com.gzh.base.mode.UserCashOut;
import com.gzh.base.mode.YAdInfos;
import com.gzh.base.mode.YConsumption;
import com.gzh.base.mode.YRejlxkc;
import com.gzh.base.yuts.YMmkvUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsTrackerTest {
    /**
     * One shared instance serves all tests and its state carries over, which is why setUp
     * initialises it again and one test clears the static sdk field directly.
     */
    private final AnalyticsTracker tracker = AnalyticsTracker.instance;

    @Before
    public void setUp() {
        // The debug flag has to be true before init; otherwise nothing is written to the log and
        // every record lookup fails.
        YMmkvUtils.set("app_is_log_debug", true);
        YMmkvUtils.set("app_source", "store");
        YMmkvUtils.set("app_user_id", "u1");
        YMmkvUtils.set("app_channel", "huawei");
        tracker.setUnitAndInit(RuntimeEnvironment.getApplication(), new UnitType(3));
    }

    private static List<ShadowLog.LogItem> logs() {
        return ShadowLog.getLogsForTag("ThinkingAnalytics");
    }

    private static JSONObject record(String event) throws JSONException {
        List<ShadowLog.LogItem> logs = logs();
        // Only the last line is read. With no line at all, get(-1) throws
        // IndexOutOfBoundsException, so an event that was never sent fails the test here.
        JSONObject record = new JSONObject(logs.get(logs.size() - 1).msg);
        assertEquals(event, record.getString("#event_name"));
        return record;
    }

    private static JSONObject sent(String event) throws JSONException {
        return record(event).getJSONObject("properties");
    }

    private static YAdInfos ad(LuckType type) {
        return new YAdInfos(15, "p1", type, "Main", "home", "7", 1.5, true, 30L, "no fill");
    }

    @Test
    public void initSendsStoredValuesWithLaterEvents() throws JSONException {
        tracker.trackKeepAlive();
        JSONObject record = record("keep_heart");
        assertEquals("u1", record.getString("#account_id"));
        JSONObject properties = record.getJSONObject("properties");
        assertEquals("store", properties.getString("app_source"));
        assertEquals("huawei", properties.getString("channel"));
        // The unit given to setUnitAndInit shows as analytice_unit: UnitType(3) reads as 3, and
        // the null unit below reads as 0.
        assertEquals("3", properties.getString("analytice_unit"));

        tracker.setUnitAndInit(RuntimeEnvironment.getApplication(), null);
        tracker.trackKeepAlive();
        assertEquals("0", sent("keep_heart").getString("analytice_unit"));
    }

    @Test
    public void appEndTrackReachesTheSdkOnlyAfterInit() {
        // Clearing the static sdk field stands for a tracker that has not been initialised yet;
        // enableAppEndTrack must then do nothing rather than throw.
        AnalyticsTracker.sdk = null;
        tracker.enableAppEndTrack();
        assertTrue(logs().isEmpty());

        tracker.init(RuntimeEnvironment.getApplication());
        tracker.enableAppEndTrack();
        // The SDK's auto-track call logs the list it received, so APP_END appears in the message.
        assertTrue(logs().get(0).msg.contains("APP_END"));
    }

    @Test
    public void adEventsCarryTheAdFields() throws JSONException {
        tracker.trackAdShowSuccess(ad(new LuckType(2)));
        JSONObject shown = sent("ad_show_success");
        assertEquals(15, shown.getInt("ad_platform"));
        assertEquals("p1", shown.getString("ad_id"));
        assertEquals(2, shown.getInt("ad_type"));
        assertEquals("Main", shown.getString("ad_page"));
        assertEquals("home", shown.getString("ad_placement_name"));
        assertEquals("7", shown.getString("ad_placement_id"));
        assertTrue(shown.getBoolean("complete"));
        // networkFirmId feeds both ad_platform and ad_app_name, so both read 15; luckId goes to
        // ad_placement_id and javaClass to ad_page.
        assertEquals(15, shown.getInt("ad_app_name"));

        tracker.trackAdClick(ad(new LuckType(2)));
        assertEquals(1.5, sent("ad_click").getDouble("ad_ecpm"), 0);
        tracker.trackAdPlayEnd(ad(new LuckType(2)));
        assertEquals(30, sent("ad_play_end").getLong("duration"));
        tracker.trackAdShowFailed(ad(new LuckType(2)));
        assertEquals("no fill", sent("ad_show_failed").getString("ad_show_failed"));

        tracker.trackAdFilled(ad(new LuckType(2)));
        JSONObject filled = sent("ad_filled_success");
        // The filled event differs from the others: ad_platform is sent empty, ad_ecpm is 0
        // whatever the ad's ecpm is, and complete is left out, while ad_id still comes through.
        assertEquals("", filled.getString("ad_platform"));
        assertEquals(0, filled.getInt("ad_ecpm"));
        assertEquals("p1", filled.getString("ad_id"));
        assertFalse(filled.has("complete"));
    }

    @Test
    public void adEventWithoutTypeIsDropped() {
        // A null luck type makes the tracker send nothing for either event, and no exception is
        // thrown.
        tracker.trackAdShowSuccess(ad(null));
        tracker.trackAdFilled(ad(null));
        assertTrue(logs().isEmpty());
    }

    @Test
    public void pageEventsCarryPageAndViews() throws JSONException {
        tracker.trackPageShow("home");
        assertEquals("home", sent("page_show").getString("page"));
        tracker.trackPageView("home", "banner");
        assertEquals("banner", sent("page_view_show").getString("view"));
        tracker.trackPageViewClick("home", "banner", "close");
        assertEquals("close", sent("page_view_click").getString("sub_view"));
    }

    @Test
    public void userEvents() throws JSONException {
        tracker.trackLogin("2026-01-01", "138", null);
        JSONObject login = sent("login");
        assertEquals("2026-01-01", login.getString("register_time"));
        assertEquals("138", login.getString("phone"));
        // isNull holds whether the key is absent or holds JSON null, so both outcomes of a null
        // extra pass.
        assertTrue(login.isNull("extra"));

        tracker.trackWechatBind("o1", "un1");
        JSONObject bind = sent("bind_wechat");
        assertEquals("o1", bind.getString("open_id"));
        assertEquals("un1", bind.getString("unionid"));

        YMmkvUtils.set("app_user_id", "u2");
        // refreshUserId reads app_user_id again, and the next event carries the new id as
        // #account_id through the SDK login.
        tracker.refreshUserId();
        tracker.trackKeepAlive();
        assertEquals("u2", record("keep_heart").getString("#account_id"));

        tracker.updateOaid("oa9");
        tracker.trackKeepAlive();
        // updateOaid takes effect for events sent after it, as the property oaid.
        assertEquals("oa9", sent("keep_heart").getString("oaid"));
    }

    @Test
    public void businessEvents() throws JSONException {
        tracker.trackConsumption(new YConsumption(9.5));
        assertEquals(9.5, sent("consumption").getDouble("amount"), 0);
        tracker.trackRejlxkc(new YRejlxkc("r"));
        assertEquals("r", sent("rejlxkc").getString("value"));
        tracker.trackUserCashOut(new UserCashOut(0.3));
        assertEquals(0.3, sent("user_cash_out").getDouble("amount"), 0);
        tracker.trackGamePass(new GamePass(4));
        assertEquals(4, sent("game_pass").getInt("level"));
        tracker.trackPermission("camera");
        assertEquals("camera", sent("permission").getString("permission"));
        tracker.trackAppStart();
        // record on its own checks only the event name, because these events carry no fields of
        // their own to compare.
        record("start_app");
        tracker.trackKeepAlive();
        record("keep_heart");
    }

    @Test
    public void nullArgumentThrowsAndSendsNothing() {
        // The null view is rejected before anything reaches the SDK, so the log stays empty.
        assertThrows(NullPointerException.class, () -> tracker.trackPageView("home", null));
        assertTrue(logs().isEmpty());
    }

    @Test
    public void nothingIsWrittenWithoutLogDebug() {
        // With the flag false at init, neither events nor the auto-track call write anything; the
        // flag read at init governs the log for everything after it.
        YMmkvUtils.set("app_is_log_debug", false);
        tracker.init(RuntimeEnvironment.getApplication());
        tracker.trackAppStart();
        tracker.enableAppEndTrack();
        assertTrue(logs().isEmpty());
    }
}
