/*
 * Gives typed access to configuration values stored in Prefs under fixed keys. Every getter reads
 * Prefs again on each access, so a newly stored value shows up on the next call. When a key is
 * missing, the default in that getter is returned: 20000 for the three interval values, 1000 for
 * max free saves, 1 for the hot-frame event, false for forced VIP, and true for the two remaining
 * flags.
 */
package app.util2

import app.util.Prefs

object RemoteConfig {
    const val AD_INTERVAL_KEY = "ad_interval"
    const val SHOW_BTN_HOT_FRAME_KEY = "show_btn_hot_frame"
    const val MAX_FREE_SAVE_KEY = "max_free_save"
    const val HOT_FRAME_EVENT_KEY = "hot_frame_event"
    const val FORCE_AD_INTERVAL_KEY = "force_ad_interval"
    const val FORCE_BUY_VIP_KEY = "force_buy_vip"
    const val EXTRA_AD_INTERVAL_KEY = "extra_ad_interval"
    const val USE_COLLAPSIBLE_BANNER_KEY = "use_collapsible_banner"

    /**
     * Defined with get() rather than an initializer, so the value is read again on every access
     * instead of being cached once.
     */
    @JvmStatic
    val extraAdInterval get() = Prefs.getLong(EXTRA_AD_INTERVAL_KEY, 20000)

    @JvmStatic
    val forceAdInterval get() = Prefs.getLong(FORCE_AD_INTERVAL_KEY, 20000)

    @JvmStatic
    fun isForceBuyVip(): Boolean {
        return Prefs.getBoolean(FORCE_BUY_VIP_KEY, false)
    }

    @JvmStatic
    fun getPellaRelEvent(): Int {
        return Prefs.getInt(HOT_FRAME_EVENT_KEY, 1)
    }

    @JvmStatic
    fun getAdInterval(): Long {
        return Prefs.getLong(AD_INTERVAL_KEY, 20000)
    }

    @JvmStatic
    fun isShowBtnPellaRel(): Boolean {
        return Prefs.getBoolean(SHOW_BTN_HOT_FRAME_KEY, true)
    }

    @JvmStatic
    fun getMaxFreeSave(): Int {
        return Prefs.getInt(MAX_FREE_SAVE_KEY, 1000)
    }

    @JvmStatic
    fun isUseCollapsibleBanner(): Boolean {
        return Prefs.getBoolean(USE_COLLAPSIBLE_BANNER_KEY, true)
    }
}
