/*
 * Supplies hard-coded fallback values for every flag and claims all of them at priority 3. Each
 * RemoteConfigFlag maps to a fixed literal that must match the flag's type T, because the result
 * is cast unchecked. TestSettingFlag entries give true for the Crashlytics test setting and
 * otherwise a neutral value chosen from the flag's own value type.
 */
package featureflags.providers

import app.config.flags.ConfigFlag
import app.config.flags.RemoteConfigFlag
import app.config.flags.TestSettingFlag

internal class DefaultFeatureFlagProvider : FeatureFlagProvider {
    override val priority: Int = 3

    @Suppress("UNCHECKED_CAST")
    override fun <T : Any> getFeatureValue(feature: ConfigFlag<T>): T {
        // Both when expressions have no else over the flag types, so adding a RemoteConfigFlag or
        // a ConfigFlag subtype without a branch here stops compilation.
        return when (feature) {
            is RemoteConfigFlag -> when (feature) {
                RemoteConfigFlag.DarkModeFlag -> false
                // The L suffix matters: a bare 15 would box an Int and fail for callers that
                // expect a Long.
                RemoteConfigFlag.NewsFeedPrefetchThresholdFlag -> 15L
                RemoteConfigFlag.NewsFeedAutoRefreshThresholdFlag -> 30L
                RemoteConfigFlag.VideoFeedPrefetchThresholdFlag -> 15L
                RemoteConfigFlag.VideoFeedAutoRefreshThresholdFlag -> 30L
                RemoteConfigFlag.InAppUpdateTypeFlag -> "none"
                RemoteConfigFlag.InAppUpdateIntervalFlag -> 1L
                RemoteConfigFlag.HomeHideVideoTabFlag -> true
                RemoteConfigFlag.NextArticleRefreshThresholdFlag -> 30L
                RemoteConfigFlag.ContentFeedbackQuestionsFileFlag,
                RemoteConfigFlag.AutostartFileFlag,
                -> "v1"
                RemoteConfigFlag.AutostartFirstSessionMinutesFlag,
                -> 1L
                RemoteConfigFlag.AutostartDisplayCountFlag -> 4L
                RemoteConfigFlag.AutostartNextSessionDaysFlag -> 7L
                RemoteConfigFlag.PrilaViaIntervalFlag -> 28L
                RemoteConfigFlag.NotificationCollapsedShareIconFlag -> 1L
                RemoteConfigFlag.IsRewardEnableFlag -> true
                RemoteConfigFlag.PremiumEnableFlag -> "false"
                RemoteConfigFlag.DummyAFlag -> "a1"
                RemoteConfigFlag.DummyBFlag -> "b1"
                RemoteConfigFlag.Http11FallbackThresholdFlag -> 168L
                RemoteConfigFlag.DeprioritizeContentEnableFlag -> true
                RemoteConfigFlag.IsPostJobFeatureEnabledFlag -> false
                RemoteConfigFlag.IsEpaperScreenShotDisabledFlag -> true
                // These two are the string "false", not a Boolean, so their T must be String for
                // the unchecked cast to hold.
                RemoteConfigFlag.HybSubsFlag -> "false"
                RemoteConfigFlag.HybDigitalPaywallFlag -> "false"
                // A JSON object string holding a urls array, returned verbatim.
                RemoteConfigFlag.TechTrackingNonDbApiUrlsFlag -> """{"urls": ["https://api.postalpincode.in/pincode/243724","https://api.mfapi.in/mf/105156","https://api.mfapi.in/mf/104988","https://api.postalpincode.in/pincode/201001","https://api.postalpincode.in/pincode/110074","https://api.postalpincode.in/pincode/201009"]}"""
                RemoteConfigFlag.BlogAutoRefreshThresholdFlag -> 30L
                RemoteConfigFlag.LiveblogPrefetchThresholdFlag -> 5L
            }
            is TestSettingFlag -> when (feature) {
                TestSettingFlag.CrashlyticsTestSetting -> true
                else -> when (val value = feature.value) {
                    is Boolean -> false
                    is String -> ""
                    is Float -> 0f
                    is Long -> 0L
                    is Int -> 0
                    else -> throw IllegalArgumentException(
                        "feature not defined for type ${value.javaClass}"
                    )
                }
            }
        } as T
    }

    override fun supportsFeature(feature: ConfigFlag<*>): Boolean {
        // Always true, so any flag can be answered here.
        return true
    }
}
