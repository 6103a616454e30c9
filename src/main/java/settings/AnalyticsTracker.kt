/*
 * Preference-backed store holding two settings, each read and written through delegated properties
 * keyed by the ConfigKey string keys.
 */
package settings

import android.app.Application
import preferences.BasePreferences
import preferences.PreferenceKey

class AnalyticsTracker(application: Application) :
    BasePreferences<AnalyticsTracker.ConfigKey>(application, 23) {
    enum class ConfigKey(override val key: String) : PreferenceKey {
        QR_INFO_TITLE("qr_info_title"),
        REWARDS_BANNER_FETCH_WORK_TIME_MS("rewards_banner_analytics_work_time")
    }

    var qrInfoTitle: String? by stringPref(ConfigKey.QR_INFO_TITLE, null)
    /**
     * Reads as 0 until a fetch time has been stored.
     */
    var rewardsBannerFetchTimeInMs: Long by longPref(ConfigKey.REWARDS_BANNER_FETCH_WORK_TIME_MS, 0)

}
