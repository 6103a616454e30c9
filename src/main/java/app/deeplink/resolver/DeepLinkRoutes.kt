/*
 * Holds a fixed table of short route keys, each paired with the discriminator string that
 * DeepLinkUriSerializer matches to pick a model serializer. The table lives in the companion of an
 * annotation class and is read as DeepLinkRoutes.routes.
 */
package app.deeplink.resolver

@Retention(AnnotationRetention.SOURCE)
annotation class DeepLinkRoutes {
    companion object {
        // Route keys mapped to their deep link discriminators.
        val routes = mapOf(
            "newsfeed" to "bhaskar://newsfeed/",
            "newsfeed-category" to "bhaskar://newsfeed/category/",
            "newsfeed-sub-category" to "bhaskar://newsfeed/sub/category/",
            "news-detail" to "bhaskar://news/detail/",
            "videofeed" to "bhaskar://videofeed/",
            "videofeed-story" to "bhaskar://videofeed/story/",
            "video-summary" to "bhaskar://video/summary/",
            "profile" to "bhaskar://profile/",
            "explore" to "bhaskar://explore/",
            "epaper-home" to "bhaskar://epaper/home/",
            "epaper-city" to "bhaskar://epaper/city/",
            "epaper-edition" to "bhaskar://epaper/edition/",
            "epaper-magazine" to "bhaskar://epaper/magazine/",
            "web-full" to "bhaskar://web/full/",
            "web-partial" to "bhaskar://web/partial/",
            "web-customtab" to "bhaskar://web/customtab/",
            "web-external" to "bhaskar://web/external/",
            "web-pdf" to "bhaskar://web/pdf/",
            "ralmeto-native" to "bhaskar://ralmeto/native/",
            "newsfeed-localnews" to "bhaskar://newsfeed/localnews/",
            "location-cityselection" to "bhaskar://location/cityselection/",
            "location-rajyaselection" to "bhaskar://location/rajyaselection/",
            "location-gpsselection" to "bhaskar://location/gpsselection/",
            "location-controller" to "bhaskar://location/controller/",
            "fontsize-dialog" to "bhaskar://fontsize/dialog/",
            "fontsize-profile" to "bhaskar://fontsize/profile/",
            "login" to "bhaskar://login/",
            "localnews-cityselection" to "bhaskar://localnews/cityselection/",
            "settings-profile-external" to "bhaskar://settings/profile/external/",
            "settings-notification" to "bhaskar://settings/notification/",
            "settings-autostart" to "bhaskar://settings/autostart/",
            "settings-phone" to "bhaskar://settings/phone/",
            "settings-autostart-phone" to "bhaskar://settings/autostart/phone/",
            "settings-darkmode-dialog" to "bhaskar://settings/darkmode/dialog/",
            "category-preference" to "bhaskar://category/preference/",
            "rewards-qr-scan" to "bhaskar://rewards/qr/scan/",
            "rewards-controller" to "bhaskar://rewards/controller/",
            "rewards-qr-info" to "bhaskar://rewards/qr/info/",
            "userprofile" to "bhaskar://userprofile/",
            "referral" to "bhaskar://referral/",
            "bookmark" to "bhaskar://bookmark/",
            "bookmark-controller" to "bhaskar://bookmark/controller/",
            "notification-center" to "bhaskar://notification/notificationcenter/",
            "jobs-post-controller" to "bhaskar://jobs/post/controller/",
            "profile-feedback" to "bhaskar://profile/feedback/",
            "subscription-offer" to "bhaskar://subscription/controller/offer/",
            "notification-permission" to "bhaskar://permission/notification/",
            "notification-permission-prompt" to "bhaskar://permission/notification/prompt/",
            "newsfeed-category-grid" to "bhaskar://newsfeed/categorygrid/",
            "widget-series" to "bhaskar://widget/series/",
            "video-detail" to "bhaskar://video/detail/",
            "imagestory-bywidgetid" to "bhaskar://imagestory/bywidgetid/",
            "imagestory-bystoryid" to "bhaskar://imagestory/bystoryid/",
            "podcast-mini" to "bhaskar://podcast/mini/",
        )
    }
}
