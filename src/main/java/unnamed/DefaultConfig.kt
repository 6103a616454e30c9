/*
 * Holds one fixed map of default setting values, keyed by the key string of each AppBridge entry
 * and read by whatever code looks those keys up. The object is initialized on first access, and
 * the map is read-only after that. The FILE_V1 constant is shared by two of the map's entries.
 */
package unnamed

import app.support.DeepLinks as AppBridge

/**
 * Because defaults is built with mapOf, a key repeated among the pairs keeps only the value of its
 * last pair. Two AppBridge entries that resolve to the same key string would therefore silently
 * lose the earlier default. mapOf also keeps the listed order when the map is iterated.
 */
object DefaultConfig {
    /**
     * As a const val, FILE_V1 is inlined into compiled callers, so a change reaches a caller only
     * when that caller is rebuilt. It is the value of both contentFeedbackQuestionsFileKey and
     * autostartFileKey, so editing it changes both together.
     */
    const val FILE_V1 = "v1"
    /**
     * Values mix Int, Long, Float, Boolean and String, so readers must cast to the exact boxed
     * type stored. For example, newsFeedPrefetchThresholdKey holds 15L, a Long, so reading it as
     * an Int fails, while notTrayLimitKey holds the Int 25. Arithmetic entries are evaluated once:
     * 24L * 1 is 24L, 2*60L is 120L because an Int times a Long is a Long, and 10_000 is the Int
     * 10000. Text templates keep angle-bracket tokens such as <category>, <applink>, <city> and
     * <date> literally. The two notification-banner entries are JSON strings with escaped quotes
     * that differ only in sessionCount, 1 versus 3.
     */
    val defaults =
        mapOf(
        Pair(AppBridge.notTrayLimitKey.key, 25),
        Pair(AppBridge.notDbLimitKey.key, 100),
        Pair(AppBridge.dbAppUrlKey.key, "https://app.example/download"),
        Pair(AppBridge.socialDbAppUrlKey.key, "https://app.example/install"),
        Pair(
            AppBridge.newsShareTemplateKey.key,
            "\n<category> च्या आणखी बातम्या वाचण्यासाठी इंस्टॉल करा बातमीघर अ‍ॅप - \n<applink>",
        ),
        Pair(
            AppBridge.newsShareEmailSubjectKey.key,
            "<category> ची ही बातमी बातमीघर वर पाहा",
        ),
        Pair(
            AppBridge.epaperShareTemplateKey.key,
            "आपण बातमीघरची <city> तील <date> ची ही बातमी वाचली का? \n\n<city> चा <date> पूर्ण अंक वाचण्यासाठी येथे क्लिक करा - \n<applink>",
        ),
        Pair(
            AppBridge.inviteFriendsTemplateKey.key,
            "बातमीघरचे हे अभूतपूर्व अ‍ॅप आपण अजमावून पाहिले का? - \n<applink>",
        ),
        Pair(
            AppBridge.socialInviteFriendsTemplateKey.key,
            "बातमीघर वर लाइक आणि कमेंट करून आपल्या मित्रांसोबत चर्चा करा आणि बातम्यांच्या नव्या शैलीचा अनुभव घ्या. अ‍ॅप इंस्टॉल करण्यासाठी येथे क्लिक करा - \n<applink>",
        ),
        Pair(
            AppBridge.shareAppTemplateKey.key,
            "बातमीघरचे हे अभूतपूर्व अ‍ॅप आपण अजमावून पाहिले का?",
        ),
        Pair(
            AppBridge.inviteFriendSubjectKey.key,
            "बातमीघरचे हे अभूतपूर्व अ‍ॅप अजमावून पाहा",
        ),
        Pair(AppBridge.newsFeedPrefetchThresholdKey.key, 15L),
        Pair(AppBridge.newsFeedAutoRefreshThresholdKey.key, 30L),
        Pair(AppBridge.videoFeedPrefetchThresholdKey.key, 15L),
        Pair(AppBridge.videoFeedAutoRefreshThresholdKey.key, 30L),
        Pair(AppBridge.epaperBelveVanVersionKey.key, 1),
        Pair(AppBridge.inAppUpdateTypeKey.key, "none"),
        Pair(AppBridge.inAppUpdateIntervalInDaysKey.key, 1L),
        Pair(AppBridge.homeHideVideoTabKey.key, true),
        Pair(AppBridge.nextArticleRefreshThresholdKey.key, 30L),
        Pair(AppBridge.contentFeedbackQuestionsFileKey.key, FILE_V1),
        Pair(AppBridge.autostartFileKey.key, FILE_V1),
        Pair(AppBridge.autostartFirstSessionMinutesKey.key, 1L),
        Pair(AppBridge.autostartDisplayCountKey.key, 4L),
        Pair(AppBridge.autostartNextSessionDaysKey.key, 7L),
        Pair(AppBridge.notificationsSystemTrackThresholdKey.key, 24L * 1),
        Pair(AppBridge.prilaViaIntervalInDaysKey.key, 28L), // in days
        Pair(AppBridge.collapsedShareIconKey.key, 1L),
        Pair(AppBridge.shareSmartUrlKey.key, false),
        Pair(
            AppBridge.shareWatermarkTitleKey.key,
            "बातमी तीच जी प्रत्येक अंगाने राहील खरी",
        ),
        Pair(
            AppBridge.shareWatermarkSubtitleKey.key,
            "डाउनलोड करा बातमीघर अ‍ॅप",
        ),
        Pair(
            AppBridge.activityFeedFriendCommentKey.key,
            "<b><user> ने या बातमीवर कमेंट केले:</b><br><title>",
        ),
        Pair(
            AppBridge.activityFeedFriendLikeKey.key,
            "<b><user> ने या बातमीवर लाइक केले:</b><br><title>",
        ),
        Pair(
            AppBridge.articleShareNudgeTimeSpentKey.key,
            15L,
        ),
        Pair(
            AppBridge.articleShareNudgeScrollDepthKey.key,
            60L,
        ),
        Pair(AppBridge.impressionHeightKey.key, 50F),
        Pair(AppBridge.impressionLogMinVisibleTimeKey.key, 500L),
        Pair(AppBridge.configIntervalMinKey.key, 120),
        Pair(AppBridge.notificationAutoRefreshTimeKey.key,2*60L),
        Pair(AppBridge.hideNewspaperSubscriptionKey.key, false),
        Pair(AppBridge.isRewardEnableKey.key, true),
        Pair(AppBridge.referralLinkFetchTrySessionCountKey.key, 4),
        Pair(AppBridge.countryCodeVersionKey.key, 1),
        Pair(AppBridge.nonSubscribedVideoThresholdKey.key, 7000),
        Pair(AppBridge.videoIconPositionFlagKey.key, false),
        Pair(AppBridge.deprioritizeContentEnableKey.key, true),
        Pair(AppBridge.deprioritizedArticleReadScrollPercentageKey.key, 50),
        Pair(AppBridge.deprioritizedVideoWatchedDurationThresholdKey.key, 10),
        Pair(AppBridge.seriesShareTemplateKey.key, "बातमीघरवर <Series Title> सीरिज पाहण्यासाठी या लिंकवर क्लिक करा - <Deeplink>"),
        Pair(AppBridge.imageShareWithoutStoryTemplateKey.key, "बातमीघर अ‍ॅपवर मिळवा देश-विदेशासह आपल्या शहरातील ताज्या बातम्या. अ‍ॅप इंस्टॉल करण्यासाठी येथे क्लिक करा - \n<applink>"),
        Pair(AppBridge.imageStoryAutoTimerKey.key, 10_000),
        Pair(AppBridge.notificationBannerNeverJsonKey.key ,"{\"bannerTitle\":\"ब्रेकिंग न्यूज मिस करू नका, नोटिफिकेशन परमिशन द्या आणि त्वरित मिळवा प्रत्येक मोठी बातमी\",\"ctaTitle\":\"पुढे\",\"sessionCount\":1,\"isEnabled\":true}"),
        Pair(AppBridge.notificationBannerRescindedJsonKey.key,"{\"bannerTitle\":\"ब्रेकिंग न्यूज मिस करू नका, नोटिफिकेशन परमिशन द्या आणि त्वरित मिळवा प्रत्येक मोठी बातमी\",\"ctaTitle\":\"पुढे\",\"sessionCount\":3,\"isEnabled\":true}"),
        Pair(AppBridge.notificationTrackingBatchCountKey.key, 10),
        Pair(AppBridge.notificationTrackingBatchHoursKey.key, 6L),
        Pair(AppBridge.notificationOldTrackingEnableKey.key, true),
        Pair(AppBridge.newsFeedLiveblogPrefetchThresholdKey.key, 5L),
        Pair(AppBridge.blogAutoRefreshThresholdKey.key, 30L)
    )
}
