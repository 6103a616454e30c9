/*
 * Part of the API stand-in (see ApiServer): the one place that routes paths to handlers. Each line
 * is a method, a path as the app's Retrofit interface declares it ({name} for a path parameter),
 * whether the call needs an access token (the "at" header), and the handler. To add an endpoint,
 * add its line here and its handler in a file of this folder; its data files go in data/.
 */
package server

object Routes {
    val all: List<Route> = listOf(
        // app.auth.api.AuthApi
        Route("POST", "/api/1.0/user/register", needsToken = false, handler = Users::register),
        Route("POST", "/api/1.0/user/at", needsToken = false, handler = Users::refreshAccessToken),
        // app.config.remote.ConfigApiService
        Route("GET", "/api/1.0/user/prefs/config", handler = UserConfig::config),
        Route("GET", "/api/1.0/user/prefs/uncached-config", handler = UserConfig::uncachedConfig),
        // app.deeplink2.ShareUrlApi
        Route("POST", "/api/1.0/modify-share-url", handler = ShareUrls::resolve),
        // rewards.RewardsBannerApi
        Route("GET", "/api/1.0/reward/banners", handler = RewardBanners::banners),
        // app.referral.ReferralValidationApi
        Route("POST", "/api/1.0/reward/referral", handler = Referrals::validate),
        Route("POST", "/api/1.0/reward/referral/check", handler = Referrals::check),
        // beldanor.data.QrInfoApiService, beldanor.data.QrScanApiService
        Route("GET", "/api/1.0/static/rewards/qr/{channel}/explainRewardsflow", handler = QrRewards::info),
        Route("POST", "/api/1.0/reward/scan", handler = QrRewards::scan),
        // bottomsheet2.BottomSheetApi
        Route("GET", "/api/1.0/user/bottom-sheet", handler = BottomSheets::sheets),
        // applist.AppListApi
        Route("GET", "/api/1.0/static/prilavia/applist", handler = AppLists::list),
        // explore.api.ExploreApi
        Route("GET", "/api/2.0/lists/cats/all", handler = Categories::all),
        // category.preference.remote.CysaTraApiService
        Route("GET", "/api/1.0/user/prefs/cats", handler = Categories::preferences),
        Route("POST", "/api/1.0/user/prefs/cats", handler = Categories::savePreferences),
        // app.subscription.api.SubscriptionApi, subscription.data.SubscriptionApi
        Route("GET", "/api/1.0/subscription/status", handler = Subscriptions::status),
        Route("POST", "/api/1.0/feed/podcast/mark-read", handler = Podcasts::markRead),
        Route("POST", "/api/1.0/feed/video/mark-read", handler = VideoMeter::markRead),
        Route("POST", "/api/1.0/subscription/order", handler = Subscriptions::createOrder),
        Route("GET", "/api/1.0/subscription/offers", handler = Subscriptions::offers),
        Route("POST", "/api/1.0/subscription/payment/handler", handler = Subscriptions::paymentHandler),
        Route("GET", "/api/1.0/subscription/orders", handler = Subscriptions::orders),
        Route("GET", "/api/1.0/subscription/cancel-data", handler = Subscriptions::cancelData),
        Route("POST", "/api/1.0/subscription/cancel", handler = Subscriptions::cancel),
        // com.valbeto.features.newsfeed.feedheader.data.remote.FeedHeaderApiService
        Route("GET", "/api/1.0/banners-widgets/{channel}/data", handler = FeedHeaders::header),
        // com.valbeto.features.newsfeed.categoires.data.datasource.remotedatasource.DradeLioAPIService
        Route("GET", "/api/2.0/lists/cats", handler = FeedCategories::tabs),
        // com.valbeto.features.newsfeed.feed.data.remotedatasource.NewsFeedAPIService
        Route("GET", "/api/2.0/feed/home", handler = Feeds::home),
        Route("GET", "/api/2.0/feed/category/{catId}", handler = Feeds::category),
        // com.valbeto.features.newsfeed.feed.data.remotedatasource.CityAPIService
        Route("GET", "/api/3.0/lists/location-suggestions", handler = CitySuggestions::suggestions),
        // com.valbeto.features.newsfeed.grid.data.remote.SubCategoryStoriesApiService
        Route("GET", "/api/2.0/feed/category/subcats/{categoryId}", handler = Feeds::subcategories),
        // com.valbeto.features.newsfeed.activityfeed.data.ActivityBadgeCountApi
        Route("GET", "/api/2.0/notification/count", handler = NotificationBadge::count),
        // ralmeto.RalmetoApi
        Route("GET", "/api/2.0/lists/rashi", handler = Rashis::list),
        // com.valbeto.features.newsfeed.detail.data.datasource.remote.NewsDetailApi
        Route("GET", "/api/2.0/feed/story/{id}", handler = Stories::detail),
        // com.valbeto.features.newsfeed.detail.data.datasource.remote.NextArticleApiService
        Route("GET", "/api/1.0/next-articles/{catId}/story/{storyId}", handler = NextArticles::list),
        // app.contentfeedback.ContentFeedbackApi
        Route("GET", "/api/1.0/feedback/questions", handler = FeedbackQuestions::questions),
        // app.bookmark2.BookmarkApi
        Route("POST", "/api/1.0/social/story/bookmark", handler = Bookmarks::bookmark),
        Route("POST", "/api/1.0/social/story/{storyId}/unbookmark", handler = Bookmarks::unbookmark),
        // bookmark.feed.data.BookmarkFeedApi
        Route("GET", "/api/1.0/social/story/bookmark-feed", handler = Bookmarks::feed),
        // activities.ActivitiesApiService
        Route("GET", "/api/1.0/social/story/activities", handler = Bookmarks::activities),
        // app.deeplink2.ShareUrlApi
        // com.valbeto.features.newsfeed.categoires.data.datasource.remotedatasource.DradeLioAPIService
        // com.valbeto.features.newsfeed.activityfeed.data.ActivityBadgeCountApi
        // ralmeto.RalmetoApi
        // login.remote.LoginApi
        Route("POST", "/api/1.0/user/signup", handler = Login::signUp),
        Route("POST", "/api/1.0/user/verify-otp", handler = Login::verifyOtp),
        Route("GET", "/api/1.0/user/get-profile", handler = Login::profile),
        Route("POST", "/api/1.0/user/update-profile", handler = Login::updateProfile),
        Route("POST", "/api/1.0/s3/upload-file", handler = Uploads::upload),
        Route("GET", "/api/1.0/static/common/countrycodes", needsToken = false, handler = Login::countryCodes),
        // app.injection.CountryApi
        Route("GET", "/api/1.0/user/country", handler = Users::country),
        // app.locationselection.api.LocationSelectionApi
        Route("GET", "/api/1.0/user/prefs/states", handler = Locations::states),
        Route("POST", "/api/1.0/user/prefs/states", handler = Locations::saveStates),
        Route("GET", "/api/3.0/user/prefs/cities", handler = Locations::cities),
        Route("POST", "/api/3.0/user/prefs/cities", handler = Locations::saveCities),
        Route("POST", "/api/2.0/user/prefs/gps-location", handler = Locations::checkGpsLocation),
        Route("GET", "/api/1.0/user/prefs/city-order", handler = Locations::cityOrder),
        // usersync.UserSyncApi
        Route("POST", "/api/2.0/user/prefs/last-signin-prefsync", handler = PrefSync::lastSignIn),
        // notification.remote.NotificationApi
        Route("GET", "/api/1.0/notification/pull", handler = Notifications::pull),
        Route("POST", "/api/1.0/user/update-fcm-token", handler = Notifications::updateFcmToken),
        Route("GET", "/api/1.0/notification/multi/detail/{nId}", handler = Notifications::sticky),
        Route("GET", "/api/1.0/notification/multi/detail/", handler = Notifications::sticky),
        // notificationsettings.NotificationSettingsApi
        Route("GET", "/api/1.0/notification/prefs", handler = Notifications::prefs),
        Route("POST", "/api/1.0/notification/prefs", handler = Notifications::savePrefs),
        // app.cyvonia.NotificationNewsFeedApi
        Route("GET", "/api/1.0/notification/list/news", handler = Notifications::newsList),
        // feed.boundary.VideoFeedApi
        Route("GET", "/api/1.0/feed/video/home", handler = Videos::home),
        // image.story.remote.ImageStoryApiService
        Route("GET", "/api/1.0/feed/image-story/{id}", handler = ImageStories::story),
        Route("GET", "/api/1.0/feed/widget/image-story/{widgetId}", handler = ImageStories::widget),
        // app.series.SeriesApi
        Route("GET", "/api/1.0/feed/widget/categories/{widgetId}", handler = SeriesWidgets::feed),
        // epaper.api2.EpaperApi
        Route("GET", "/api/1.0/epaper/editions/list", handler = Epapers::editions),
        // app.factory3.BelveVanApi
        Route("GET", "/api/2.0/epaper/cities/list", handler = Epapers::cities),
        // epaper.api.EpaperEditionApi
        Route("GET", "/api/2.0/epaper/edition/{edCode}", handler = Epapers::edition),
        Route("GET", "/api/2.0/epaper/mag/edition/{edCode}", handler = Epapers::magazine),
        // di.factories.MagazineApiService
        Route("GET", "/api/1.0/epaper/mag/editions/list", handler = Epapers::magazines),
        Route("GET", "/api/2.0/epaper/state/{edCode}/{action}", handler = Epapers::state),
        Route("POST", "/api/2.0/epaper/state/{edCode}/{action}", handler = Epapers::recordState),
    )
}
