/*
 * Lists the remote config flags as singleton objects, each pairing a string key with a fixed value
 * of its type. Because the hierarchy is sealed, a when over RemoteConfigFlag can cover every flag
 * without an else.
 */
package app.config.flags

@Suppress("MemberVisibilityCanBePrivate")
sealed class RemoteConfigFlag<T>(override val key: String, override val value: T) : ConfigFlag<T> {

    // dark mode

    object DarkModeFlag : RemoteConfigFlag<Boolean>(key = "feature.darkmode", value = true)


    // news feed

    object NewsFeedPrefetchThresholdFlag : RemoteConfigFlag<Long>(key = "newsFeed_prefetchThresholdInMin", value = 15L)

    /**
     * Time thresholds carry their unit in the key, so this one and the other InMin flags count
     * minutes and 5L here means five minutes.
     */
    object LiveblogPrefetchThresholdFlag : RemoteConfigFlag<Long>(key = "newsFeed_liveblog_prefetchThresholdInMin", value = 5L)

    object NextArticleRefreshThresholdFlag : RemoteConfigFlag<Long>(key = "nextArticle_refreshThresholdInMin", value = 30L)

    object NewsFeedAutoRefreshThresholdFlag : RemoteConfigFlag<Long>(key = "newsFeed_autoRefreshThresholdInMin", value = 30L)


    // video feed

    object VideoFeedPrefetchThresholdFlag : RemoteConfigFlag<Long>(key = "videoFeed_prefetchThresholdInMin", value = 15L)

    object VideoFeedAutoRefreshThresholdFlag : RemoteConfigFlag<Long>(key = "videoFeed_autoRefreshThresholdInMin", value = 30L)


    // in-app update

    object InAppUpdateTypeFlag : RemoteConfigFlag<String>(key = "inAppUpdate_type", value = "none")

    /**
     * Counted in days, as the key says, while InAppUpdateTypeFlag beside it holds its mode as free
     * text.
     */
    object InAppUpdateIntervalFlag : RemoteConfigFlag<Long>(key = "inAppUpdate_intervalInDays", value = 1L)


    // home

    object HomeHideVideoTabFlag : RemoteConfigFlag<Boolean>(key = "home_hideVideoTab", value = true)


    // questions

    object ContentFeedbackQuestionsFileFlag : RemoteConfigFlag<String>(key = "contentFeedback_questionsFile", value = "v1")


    // autostart

    object AutostartFileFlag : RemoteConfigFlag<String>(key = "autostart_file", value = "v1")

    /**
     * The autostart values are plain numbers in the unit their key names: minutes for the first
     * session, a display count, and days until the next session.
     */
    object AutostartFirstSessionMinutesFlag : RemoteConfigFlag<Long>(key = "autostart_firstSessionMinutes", value = 1L)

    object AutostartDisplayCountFlag : RemoteConfigFlag<Long>(key = "autostart_displayCount", value = 4L)

    object AutostartNextSessionDaysFlag : RemoteConfigFlag<Long>(key = "autostart_nextSessionDays", value = 7L)


    // device info

    object PrilaViaIntervalFlag : RemoteConfigFlag<Long>(key = "prilaVia_intervalInDays", value = 28L)


    // dummy

    object DummyAFlag : RemoteConfigFlag<String>(key = "dummy_A", value = "a1")

    object DummyBFlag : RemoteConfigFlag<String>(key = "dummy_B", value = "b1")


    // notification

    object NotificationCollapsedShareIconFlag : RemoteConfigFlag<Long>(key = "notification_collapsedShareIcon", value = 1L)


    // reward
    object IsRewardEnableFlag : RemoteConfigFlag<Boolean>(key = "isRewardEnable", value = true)
    object PremiumEnableFlag : RemoteConfigFlag<String>(key = "isPremiumEnable", value = "false")

    // post job
    object IsPostJobFeatureEnabledFlag : RemoteConfigFlag<Boolean>(key = "isPostJobFeatureEnabled", value = false)

    // epaper
    object IsEpaperScreenShotDisabledFlag : RemoteConfigFlag<Boolean>(key = "isEpaperScreenShotDisabled", value = true)

    // hyb
    object HybSubsFlag : RemoteConfigFlag<String>(key = "hybSubs", value = "false")
    /**
     * Counted in hours, so 168 hours is seven days.
     */
    object Http11FallbackThresholdFlag : RemoteConfigFlag<Long>(key= "http_1_1_fallback_threshold_in_hours", value= 168L)

    /**
     * Like HybSubsFlag, this holds the text "false" rather than a Boolean, so readers must compare
     * strings.
     */
    object HybDigitalPaywallFlag : RemoteConfigFlag<String>(key = "hybDigitalPaywall", value = "false")
    object DeprioritizeContentEnableFlag : RemoteConfigFlag<Boolean>(key = "deprioritize_content_enable", value = true)

    /**
     * The value is a JSON object whose urls field is an array of URL strings, so consumers must
     * parse it before use.
     */
    object TechTrackingNonDbApiUrlsFlag : RemoteConfigFlag<String>(
        key = "techTracking_nonDbApiUrlsString",
        value = """{"urls": ["https://api.postalpincode.in/pincode/243724","https://api.mfapi.in/mf/105156","https://api.mfapi.in/mf/104988","https://api.postalpincode.in/pincode/201001","https://api.postalpincode.in/pincode/110074","https://api.postalpincode.in/pincode/201009"]}"""
    )

    /**
     * Unlike the other refresh thresholds, this one is in seconds, not minutes.
     */
    object BlogAutoRefreshThresholdFlag : RemoteConfigFlag<Long>(key="blog_autoRefreshThresholdInSec", value = 30L)

}
