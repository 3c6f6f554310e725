/*
 * Turns each public call into one named event on the analytics SDK, and keeps the identifying
 * values sent with every event. sharedInstance creates the SDK and pushes those values as super
 * properties, plus a login. updateOaid and updateUserId change a value and push again. Every event
 * passes through the private track, which drops it silently while no SDK exists, so calls made
 * before sharedInstance are lost rather than queued.
 */
package com.gzh.base.ybase

import cn.juliangdata.android.TDConfig
import cn.juliangdata.android.ThinkingAnalyticsSDK
import com.gzh.base.mode.GamePass
import com.gzh.base.mode.UserCashOut
import com.gzh.base.mode.YConsumption
import com.gzh.base.mode.YRejlxkc
import com.gzh.base.yuts.YMmkvUtils
import org.json.JSONObject

/**
 * The base library's analytics: keeps the app values that init sets and sends each event through
 * the SDK that sharedInstance creates. Before sharedInstance, events are not sent.
 */
object JuliangAnalytics {
    /**
     * Writing these fields directly sends nothing; new values reach the SDK only at the next
     * updateSdk, which sharedInstance, updateOaid and updateUserId run.
     */
    var app_source: String? = null
    var user_id: String? = null
    var oaid: String? = null
    var fingerprint: String? = null
    var mac: String? = null
    var imei: String? = null
    var channel: String? = null

    private var sdk: ThinkingAnalyticsSDK? = null

    fun sharedInstance(config: TDConfig): ThinkingAnalyticsSDK =
        ThinkingAnalyticsSDK.sharedInstance(config).also {
            // sdk must be set before updateSdk runs, because updateSdk returns at once while sdk
            // is null and the new SDK would then get no properties or login.
            sdk = it
            updateSdk()
        }

    // Gives the SDK the kept values and the stored unit as super properties, and logs it in as
    // user_id when one is set.
    private fun updateSdk() {
        val current = sdk ?: return
        // analytice_unit is read from the store at each push, so a changed unit shows up only
        // after the next push.
        current.setSuperProperties(
            JSONObject(
                mapOf(
                    "app_source" to app_source, "user_id" to user_id, "oaid" to oaid,
                    "fingerprint" to fingerprint, "mac" to mac, "imei" to imei, "channel" to channel,
                    "analytice_unit" to YMmkvUtils.getString("analytice_unit")
                )
            )
        )
        // A null or empty user_id makes no login call, so the SDK keeps any account it already
        // had.
        user_id?.takeIf { it.isNotEmpty() }?.let(current::login)
    }

    fun updateOaid(oaid: String) {
        YMmkvUtils.set("rT8gVjhtUHNr2pvVPRmDqQ==", oaid)
        this.oaid = oaid
        updateSdk()
    }

    fun updateUserId() {
        // When nothing is stored under app_user_id, user_id becomes null and the push skips login.
        user_id = YMmkvUtils.getString("app_user_id")
        updateSdk()
    }

    private fun track(event: String, properties: JSONObject) {
        sdk?.track(event, properties)
    }

    /**
     * With no pairs, as for startApp and trackKeepHeart, the event carries an empty property
     * object.
     */
    private fun track(event: String, vararg properties: Pair<String, Any?>) =
        track(event, JSONObject(mapOf(*properties)))

    fun ad_show_success(properties: JSONObject) = track("ad_show_success", properties)

    fun ad_filled_success(properties: JSONObject) = track("ad_filled_success", properties)

    fun ad_click(properties: JSONObject) = track("ad_click", properties)

    fun ad_show_failed(properties: JSONObject) = track("ad_show_failed", properties)

    fun ad_play_end(properties: JSONObject) = track("ad_play_end", properties)

    fun tracPageShow(page: String) = track("page_show", "page" to page)

    fun tracPageViewShow(page: String, view: String) = track("page_view_show", "page" to page, "view" to view)

    fun tracPageViewClick(page: String, view: String, subView: String) =
        track("page_view_click", "page" to page, "view" to view, "sub_view" to subView)

    fun login(register_time: String, phone: String, extra: String?) =
        track("login", "register_time" to register_time, "phone" to phone, "extra" to extra)

    fun bindWechat(open_id: String, unionid: String) = track("bind_wechat", "open_id" to open_id, "unionid" to unionid)

    fun tracConsumption(consumption: YConsumption) = track("consumption", "amount" to consumption.amount)

    fun trackRejlxkc(rejlxkc: YRejlxkc) = track("rejlxkc", "value" to rejlxkc.value)

    fun userCashOut(cashOut: UserCashOut) = track("user_cash_out", "amount" to cashOut.amount)

    fun gamePass(gamePass: GamePass) = track("game_pass", "level" to gamePass.level)

    fun trackPermission(permission: String) = track("permission", "permission" to permission)

    fun startApp() = track("start_app")

    fun trackKeepHeart() = track("keep_heart")
}
