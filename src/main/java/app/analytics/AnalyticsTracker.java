/*
 * Forwards app events to the JuliangAnalytics singleton and sets up the analytics SDK behind it.
 * init copies stored values (source, user id, channel and one key-named value) and device
 * identifiers into JuliangAnalytics, builds a TDConfig, and keeps the resulting SDK in the static
 * sdk field, which enableAppEndTrack later reads. setUnitAndInit stores a unit value first and
 * then runs init. Each ad method flattens a YAdInfos into a JSONObject under shared key names and
 * passes it on, dropping any exception raised while building or sending it. The other methods
 * check their arguments with NullChecks and delegate directly.
 */
package app.analytics;

import android.content.Context;

import cn.juliangdata.android.TDConfig;
import cn.juliangdata.android.ThinkingAnalyticsSDK;

import com.gzh.base.mode.GamePass;
import com.gzh.base.mode.UnitType;
import com.gzh.base.mode.UserCashOut;
import com.gzh.base.mode.YAdInfos;
import com.gzh.base.mode.YConsumption;
import com.gzh.base.mode.YRejlxkc;
import com.gzh.base.ybase.JuliangAnalytics;
import com.gzh.base.ybuts.LogUtils;
import com.gzh.base.yuts.XDeviceUtil;
import com.gzh.base.yuts.YMmkvUtils;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

import app.analytics.strings.StringResources;

import core.runtime.util.NullChecks;

public final class AnalyticsTracker {
    /**
     * Single shared instance; setUnitAndInit routes its init call through it.
     */
    @NotNull
    public static final AnalyticsTracker instance = new AnalyticsTracker();
    /**
     * Assigned by init from JuliangAnalytics.sharedInstance and null until then, so
     * enableAppEndTrack does nothing before init. It is public and static, so any code can read or
     * replace it.
     */
    public static ThinkingAnalyticsSDK sdk;

    public final void trackConsumption(@NotNull YConsumption yConsumption) {
        NullChecks.checkNotNull(yConsumption, "yConsumption");
        JuliangAnalytics.INSTANCE.tracConsumption(yConsumption);
    }

    public final void updateOaid(@NotNull String oaid) throws JSONException {
        NullChecks.checkNotNull(oaid, "oaid");
        JuliangAnalytics.INSTANCE.updateOaid(oaid);
    }

    public final void enableAppEndTrack() {
        // Only the APP_END auto-track type is put in the list; no other auto-track events are
        // turned on here.
        List<ThinkingAnalyticsSDK.AutoTrackEventType> autoTrackEvents = new ArrayList<>();
        autoTrackEvents.add(ThinkingAnalyticsSDK.AutoTrackEventType.APP_END);
        // Reads the static field once into a local, so the null check and the enableAutoTrack call
        // use the same reference.
        ThinkingAnalyticsSDK currentSdk = sdk;
        if (currentSdk != null) {
            currentSdk.enableAutoTrack(autoTrackEvents);
        }
    }

    public final void trackRejlxkc(@NotNull YRejlxkc yRejlxkc) {
        NullChecks.checkNotNull(yRejlxkc, "yRejlxkc");

        JuliangAnalytics.INSTANCE.trackRejlxkc(yRejlxkc);
    }

    public final void trackUserCashOut(@NotNull UserCashOut userCashOut) {
        NullChecks.checkNotNull(userCashOut, "userCashOut");

        JuliangAnalytics.INSTANCE.userCashOut(userCashOut);
    }

    public final void trackAdShowSuccess(@NotNull YAdInfos adConfig) {
        NullChecks.checkNotNull(adConfig, "adConfig");

        // putOpt leaves out any key whose value is null, so missing config fields are simply
        // absent from the event. If getLuckTypeId() returns null, the resulting
        // NullPointerException is caught below and no event is sent.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.putOpt("ad_platform", adConfig.getNetworkFirmId());
            jsonObject.putOpt("ad_id", adConfig.getNetworkPlacementId());
            jsonObject.putOpt("ad_type", adConfig.getLuckTypeId().getType());
            jsonObject.putOpt("ad_page", adConfig.getJavaClass());
            jsonObject.putOpt("ad_placement_name", adConfig.getAd_placement_name());
            jsonObject.putOpt("ad_placement_id", adConfig.getLuckId());
            jsonObject.putOpt("ad_ecpm", adConfig.getEcpm());
            jsonObject.putOpt("complete", adConfig.getComplete());
            jsonObject.putOpt("duration", adConfig.getDuration());
            // ad_app_name repeats the network firm id already sent as ad_platform.
            jsonObject.putOpt("ad_app_name", adConfig.getNetworkFirmId());

            JuliangAnalytics.INSTANCE.ad_show_success(jsonObject);
        } catch (Exception e) {
        }
    }

    public final void trackAdFilled(@NotNull YAdInfos adConfig) {
        NullChecks.checkNotNull(adConfig, "adConfig");

        try {
            JSONObject jsonObject = new JSONObject();
            // ad_platform and ad_ecpm are constants here rather than values read from adConfig.
            // Unlike the show, click and play-end events, no complete, duration or ad_app_name
            // fields are added.
            jsonObject.putOpt("ad_platform", "");
            jsonObject.putOpt("ad_id", adConfig.getNetworkPlacementId());
            jsonObject.putOpt("ad_type", adConfig.getLuckTypeId().getType());
            jsonObject.putOpt("ad_page", adConfig.getJavaClass());
            jsonObject.putOpt("ad_placement_name", adConfig.getAd_placement_name());
            jsonObject.putOpt("ad_placement_id", adConfig.getLuckId());
            jsonObject.putOpt("ad_ecpm", 0);
            JuliangAnalytics.INSTANCE.ad_filled_success(jsonObject);
        } catch (Exception e) {
        }

    }

    public final void trackKeepAlive() {
        JuliangAnalytics.INSTANCE.trackKeepHeart();
    }

    public final void trackAdClick(@NotNull YAdInfos adConfig) {
        NullChecks.checkNotNull(adConfig, "adConfig");
        try {
            // Same field set as trackAdShowSuccess; only the JuliangAnalytics method that receives
            // it differs.
            JSONObject jsonObject = new JSONObject();
            jsonObject.putOpt("ad_platform", adConfig.getNetworkFirmId());
            jsonObject.putOpt("ad_id", adConfig.getNetworkPlacementId());
            jsonObject.putOpt("ad_type", adConfig.getLuckTypeId().getType());
            jsonObject.putOpt("ad_page", adConfig.getJavaClass());
            jsonObject.putOpt("ad_placement_name", adConfig.getAd_placement_name());
            jsonObject.putOpt("ad_placement_id", adConfig.getLuckId());
            jsonObject.putOpt("ad_ecpm", adConfig.getEcpm());
            jsonObject.putOpt("complete", adConfig.getComplete());
            jsonObject.putOpt("duration", adConfig.getDuration());
            jsonObject.putOpt("ad_app_name", adConfig.getNetworkFirmId());
            JuliangAnalytics.INSTANCE.ad_click(jsonObject);
        } catch (Exception e) {
        }
    }

    public final void trackPermission(@NotNull String trackPermission) {
        NullChecks.checkNotNull(trackPermission, "trackPermission");
        JuliangAnalytics.INSTANCE.trackPermission(trackPermission);
    }

    public final void trackPageViewClick(@NotNull String page, @NotNull String view, @NotNull String subView) {
        NullChecks.checkNotNull(page, "page");
        NullChecks.checkNotNull(view, "view");
        NullChecks.checkNotNull(subView, "subView");
        JuliangAnalytics.INSTANCE.tracPageViewClick(page, view, subView);
    }

    public final void trackAdShowFailed(@NotNull YAdInfos adConfig) {
        NullChecks.checkNotNull(adConfig, "adConfig");
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.putOpt("ad_platform", adConfig.getNetworkFirmId());
            jsonObject.putOpt("ad_id", adConfig.getNetworkPlacementId());
            jsonObject.putOpt("ad_type", adConfig.getLuckTypeId().getType());
            jsonObject.putOpt("ad_page", adConfig.getJavaClass());
            jsonObject.putOpt("ad_placement_name", adConfig.getAd_placement_name());
            jsonObject.putOpt("ad_placement_id", adConfig.getLuckId());
            jsonObject.putOpt("ad_ecpm", adConfig.getEcpm());
            jsonObject.putOpt("complete", adConfig.getComplete());
            jsonObject.putOpt("duration", adConfig.getDuration());
            jsonObject.putOpt("ad_app_name", adConfig.getNetworkFirmId());
            // This field is the only one beyond the success payload. putOpt omits it when
            // getError_info() returns null.
            jsonObject.putOpt("ad_show_failed", adConfig.getError_info());
            JuliangAnalytics.INSTANCE.ad_show_failed(jsonObject);
        } catch (Exception e) {

        }
    }

    public final void trackAppStart() {
        JuliangAnalytics.INSTANCE.startApp();
    }

    public final void setUnitAndInit(@NotNull Context context, UnitType unitType) {
        NullChecks.checkNotNull(context, "context");
        // A value is stored under analytice_unit in every case, 0 when unitType is null, and it is
        // written before init runs.
        if (unitType != null) {
            YMmkvUtils.set("analytice_unit", unitType.getUnit());
        } else {
            YMmkvUtils.set("analytice_unit", 0);
        }
        instance.init(context);
    }

    public final void trackAdPlayEnd(@NotNull YAdInfos adConfig) {
        NullChecks.checkNotNull(adConfig, "adConfig");
        try {
            // Same payload as trackAdShowSuccess, sent to ad_play_end.
            JSONObject jsonObject = new JSONObject();
            jsonObject.putOpt("ad_platform", adConfig.getNetworkFirmId());
            jsonObject.putOpt("ad_id", adConfig.getNetworkPlacementId());
            jsonObject.putOpt("ad_type", adConfig.getLuckTypeId().getType());
            jsonObject.putOpt("ad_page", adConfig.getJavaClass());
            jsonObject.putOpt("ad_placement_name", adConfig.getAd_placement_name());
            jsonObject.putOpt("ad_placement_id", adConfig.getLuckId());
            jsonObject.putOpt("ad_ecpm", adConfig.getEcpm());
            jsonObject.putOpt("complete", adConfig.getComplete());
            jsonObject.putOpt("duration", adConfig.getDuration());
            jsonObject.putOpt("ad_app_name", adConfig.getNetworkFirmId());
            JuliangAnalytics.INSTANCE.ad_play_end(jsonObject);
        } catch (Exception e) {
        }
    }

    public final void trackWechatBind(@NotNull String open_id, @NotNull String unionid) {
        NullChecks.checkNotNull(open_id, "open_id");
        NullChecks.checkNotNull(unionid, "unionid");

        JuliangAnalytics.INSTANCE.bindWechat(open_id, unionid);
    }


    public final void trackPageView(@NotNull String page, @NotNull String view) {
        NullChecks.checkNotNull(page, "page");
        NullChecks.checkNotNull(view, "view");
        JuliangAnalytics.INSTANCE.tracPageViewShow(page, view);
    }

    public final void init(@NotNull Context context) {
        NullChecks.checkNotNull(context, "context");
        LogUtils.d("数据埋点开始初始化");
        JuliangAnalytics analytics = JuliangAnalytics.INSTANCE;
        // Identity fields come from persisted key-value storage, each read by its own key. A key
        // with nothing stored passes on whatever YMmkvUtils.getString returns for it.
        analytics.setApp_source(YMmkvUtils.getString("app_source"));
        analytics.setUser_id(YMmkvUtils.getString("app_user_id"));
        analytics.setOaid(YMmkvUtils.getString("rT8gVjhtUHNr2pvVPRmDqQ=="));
        // Fingerprint, MAC and IMEI are taken from XDeviceUtil at call time, not from storage.
        analytics.setFingerprint(XDeviceUtil.INSTANCE.getDeviceId());
        analytics.setMac(XDeviceUtil.INSTANCE.getMac());
        analytics.setImei(XDeviceUtil.INSTANCE.getAzem());
        analytics.setChannel(YMmkvUtils.getString("app_channel"));
        // The config is built from the context, a fixed second argument and the StringResources
        // string at index 7; that same string is logged on success.
        TDConfig config = TDConfig.getInstance(context, "1234", StringResources.instance.getString(7));
        // SDK track logging follows the app_is_log_debug flag, which is off when unset. It is set
        // before the SDK instance is created.
        ThinkingAnalyticsSDK.enableTrackLog(YMmkvUtils.getBoolean("app_is_log_debug", false));
        NullChecks.checkNotNullArg(config, "config");
        // Overwrites sdk on every call, so running init again replaces the instance that
        // enableAppEndTrack uses.
        sdk = analytics.sharedInstance(config);
        LogUtils.d("数据埋点初始化成功 " + StringResources.instance.getString(7));
    }

    public final void trackPageShow(@NotNull String page) {
        NullChecks.checkNotNull(page, "page");
        JuliangAnalytics.INSTANCE.tracPageShow(page);
    }

    /**
     * Only register_time and phone are checked; extra is passed through as given and may be null.
     */
    public final void trackLogin(@NotNull String register_time, @NotNull String phone, String extra) {
        NullChecks.checkNotNull(register_time, "register_time");
        NullChecks.checkNotNull(phone, "phone");
        JuliangAnalytics.INSTANCE.login(register_time, phone, extra);
    }

    public final void trackGamePass(@NotNull GamePass gamePass) {
        NullChecks.checkNotNull(gamePass, "gamePass");
        JuliangAnalytics.INSTANCE.gamePass(gamePass);
    }

    public final void refreshUserId() {
        JuliangAnalytics.INSTANCE.updateUserId();
    }
}
