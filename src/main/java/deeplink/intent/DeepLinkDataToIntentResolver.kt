/*
 * Turns one parsed deep link into an Openable navigation target, or null when its type is not
 * handled. The single entry point reads the link's base uri type string, matches it exactly
 * against a fixed set of keys, casts the link object to the uri model paired with that key, and
 * copies its payload into the matching deep link data object before converting it with toOpenable.
 * The caller's source string is attached to every result, and subSource only to the news and video
 * targets. The injected DateFormatter is used only by the video helper functions, and no other
 * state is kept between calls.
 */
package deeplink.intent

import android.util.Log
import app.date.DateFormatter
import app.deeplink6.Openable
import timber.log.Timber
import app.navigation.toOpenable
import com.valbeto.libraries.actions.data.AutoStartSettingDeepLinkData
import com.valbeto.libraries.actions.data.BookmarkDeeplinkData
import com.valbeto.libraries.actions.data.BookmarkLoginControllerDeeplinkData
import com.valbeto.libraries.actions.data.CategoryPreferenceDeepLinkData
import com.valbeto.libraries.actions.data.CitySelectionDeepLinkData
import com.valbeto.libraries.actions.data.CustomTabDeepLinkData
import com.valbeto.libraries.actions.data.DarkModeDialogDeepLinkData
import com.valbeto.libraries.actions.data.EpaperCityDeepLinkData
import com.valbeto.libraries.actions.data.EpaperEditionControllerDeepLinkData
import com.valbeto.libraries.actions.data.EpaperHomeDeepLinkData
import com.valbeto.libraries.actions.data.EpaperMagazineControllerDeepLinkData
import com.valbeto.libraries.actions.data.ExploreDeepLinkData
import com.valbeto.libraries.actions.data.FeedbackDeepLinkData
import com.valbeto.libraries.actions.data.FontSizeDialogDeepLinkData
import com.valbeto.libraries.actions.data.FontSizeProfileDeepLinkData
import com.valbeto.libraries.actions.data.GpsSelectionDeepLinkData
import com.valbeto.libraries.actions.data.ImageStoryByStoryIdDeepLinkData
import com.valbeto.libraries.actions.data.ImageStoryByWidgetIdDeepLinkData
import com.valbeto.libraries.actions.data.ImplicitUriDeepLinkData
import com.valbeto.libraries.actions.data.LocalCitySelectionNavigationDeepLinkData
import com.valbeto.libraries.actions.data.LocalNewsCategoryDeepLinkData
import com.valbeto.libraries.actions.data.LocationControllerDeepLinkData
import com.valbeto.libraries.actions.data.LoginFlowControllerDeepLinkData
import com.valbeto.libraries.actions.data.NewsCategoryDeepLinkData
import com.valbeto.libraries.actions.data.NewsCategoryGridDeepLinkData
import com.valbeto.libraries.actions.data.NewsDetailDeepLinkData
import com.valbeto.libraries.actions.data.NewsFeedHomeDeepLinkData
import com.valbeto.libraries.actions.data.NewsSubCategoryDeepLinkData
import com.valbeto.libraries.actions.data.NotificationAutoStartDeepLinkData
import com.valbeto.libraries.actions.data.NotificationCenterDeepLinkData
import com.valbeto.libraries.actions.data.NotificationPermissionDeepLinkData
import com.valbeto.libraries.actions.data.NotificationPermissionPromptDeepLinkData
import com.valbeto.libraries.actions.data.NotificationSettingsDeepLinkData
import com.valbeto.libraries.actions.data.OfferControllerDeepLinkData
import com.valbeto.libraries.actions.data.PhoneNotificationSettingsDeepLinkData
import com.valbeto.libraries.actions.data.PodcastMiniDeepLinkData
import com.valbeto.libraries.actions.data.PostJobsControllerDeepLinkData
import com.valbeto.libraries.actions.data.ProfileDeepLinkData
import com.valbeto.libraries.actions.data.ProfileSettingsDeepLinkData
import com.valbeto.libraries.actions.data.QrInfoDeeplinkData
import com.valbeto.libraries.actions.data.QrScannerDeeplinkData
import com.valbeto.libraries.actions.data.RajyaSelectionDeepLinkData
import com.valbeto.libraries.actions.data.RalmetoNativeDeepLinkData
import com.valbeto.libraries.actions.data.ReferralRewardProcessInitDeeplinkData
import com.valbeto.libraries.actions.data.RewardLoginFlowDeeplinkData
import com.valbeto.libraries.actions.data.UserProfileFlowControllerDeepLinkData
import com.valbeto.libraries.actions.data.VideoFeedDeepLinkData
import com.valbeto.libraries.actions.data.VideoNewsDetailControllerDeepLinkData
import com.valbeto.libraries.actions.data.WebExternalDeeplinkData
import com.valbeto.libraries.actions.data.WebFullDeepLinkData
import com.valbeto.libraries.actions.data.WebPartialDeepLinkData
import com.valbeto.libraries.actions.data.WebPdfDeeplinkData
import com.valbeto.libraries.actions.data.WidgetSeriesDeepLinkData
import com.valbeto.libraries.deeplink.core.DeepLinkUrlResolutionData
import com.valbeto.libraries.deeplink.core.resolver.parser.models.AutoStartSettingsUri
import com.valbeto.libraries.deeplink.core.resolver.parser.models.BookmarkLoginControllerUri
import com.valbeto.libraries.deeplink.core.resolver.parser.models.BookmarkUri
import com.valbeto.libraries.deeplink.core.resolver.parser.models.CategoryPreferenceUri
import com.valbeto.libraries.deeplink.core.resolver.parser.models.CitySelectionUri
import com.valbeto.libraries.deeplink.core.resolver.parser.models.CustomTabUri
import com.valbeto.libraries.deeplink.core.resolver.parser.models.DarkModeDialogUri
import com.valbeto.libraries.deeplink.core.resolver.parser.models.EpaperCityUri
import com.valbeto.libraries.deeplink.core.resolver.parser.models.EpaperEditionControllerUri
import com.valbeto.libraries.deeplink.core.resolver.parser.models.EpaperHomeUri
import com.valbeto.libraries.deeplink.core.resolver.parser.models.EpaperMagazineControllerUri
import com.valbeto.libraries.deeplink.core.resolver.parser.models.ExploreHomeUri
import com.valbeto.libraries.deeplink.core.resolver.parser.models.FeedbackUri
import com.valbeto.libraries.deeplink.core.resolver.parser.models.FontSizeDialogUri
import com.valbeto.libraries.deeplink.core.resolver.parser.models.FontSizeProfileUri
import com.valbeto.libraries.deeplink.core.resolver.parser.models.GpsSelectionUri
import com.valbeto.libraries.deeplink.core.resolver.parser.models.ImageStoryByStoryIdUri
import com.valbeto.libraries.deeplink.core.resolver.parser.models.ImageStoryByWidgetIdUri
import com.valbeto.libraries.deeplink.core.resolver.parser.models.ImplicitPortUri
import com.valbeto.libraries.deeplink.core.resolver.parser.models.LocalCitySelectionNavigationUri
import com.valbeto.libraries.deeplink.core.resolver.parser.models.LocalNewsCategoryUri
import com.valbeto.libraries.deeplink.core.resolver.parser.models.LocationControllerUri
import com.valbeto.libraries.deeplink.core.resolver.parser.models.LoginFlowControllerUri
import com.valbeto.libraries.deeplink.core.resolver.parser.models.NewsCategoryGridUri
import com.valbeto.libraries.deeplink.core.resolver.parser.models.NewsCategoryUri
import com.valbeto.libraries.deeplink.core.resolver.parser.models.NewsFeedDetailsUri
import com.valbeto.libraries.deeplink.core.resolver.parser.models.NewsFeedHomeUri
import com.valbeto.libraries.deeplink.core.resolver.parser.models.NewsSubCategoryUri
import com.valbeto.libraries.deeplink.core.resolver.parser.models.NotificationAutostartDialogUri
import com.valbeto.libraries.deeplink.core.resolver.parser.models.NotificationCenterUri
import com.valbeto.libraries.deeplink.core.resolver.parser.models.NotificationPermissionPromptUri
import com.valbeto.libraries.deeplink.core.resolver.parser.models.NotificationPermissionUri
import com.valbeto.libraries.deeplink.core.resolver.parser.models.NotificationSettingsUri
import com.valbeto.libraries.deeplink.core.resolver.parser.models.PhoneNotificationSettingsUri
import com.valbeto.libraries.deeplink.core.resolver.parser.models.PodcastMiniUri
import com.valbeto.libraries.deeplink.core.resolver.parser.models.PostJobsControllerUri
import com.valbeto.libraries.deeplink.core.resolver.parser.models.ProfileSettingsUri
import com.valbeto.libraries.deeplink.core.resolver.parser.models.ProfileUri
import com.valbeto.libraries.deeplink.core.resolver.parser.models.RajyaSelectionUri
import com.valbeto.libraries.deeplink.core.resolver.parser.models.RalmetoNativeUri
import com.valbeto.libraries.deeplink.core.resolver.parser.models.ReferralRewardProcessInitUri
import com.valbeto.libraries.deeplink.core.resolver.parser.models.RewardsLoginControllerUri
import com.valbeto.libraries.deeplink.core.resolver.parser.models.BeldaNorInfoUri
import com.valbeto.libraries.deeplink.core.resolver.parser.models.BeldaNorScannerUri
import com.valbeto.libraries.deeplink.core.resolver.parser.models.SubscriptionOfferControllerUri
import com.valbeto.libraries.deeplink.core.resolver.parser.models.UserProfileLoginControllerUri
import com.valbeto.libraries.deeplink.core.resolver.parser.models.VideoDetailUri
import com.valbeto.libraries.deeplink.core.resolver.parser.models.VideoFeedStoryUri
import com.valbeto.libraries.deeplink.core.resolver.parser.models.VideoFeedUri
import com.valbeto.libraries.deeplink.core.resolver.parser.models.VideoSummaryUri
import com.valbeto.libraries.deeplink.core.resolver.parser.models.WebExternalUri
import com.valbeto.libraries.deeplink.core.resolver.parser.models.WebFullScreenUri
import com.valbeto.libraries.deeplink.core.resolver.parser.models.WebPartialScreenUri
import com.valbeto.libraries.deeplink.core.resolver.parser.models.WebPdfUri
import com.valbeto.libraries.deeplink.core.resolver.parser.models.WidgetSeriesUri

/**
 * Stateless apart from the injected formatter, so one instance can serve any number of resolve
 * calls. The constructor value dateFormatter is a DateFormatter, and it is passed on as
 * the time argument of the two video conversion helpers.
 */
class DeepLinkDataToIntentResolver(
    private val dateFormatter: DateFormatter,
) {

    /**
     * Returns the Openable for a recognised deep link type, or null from the else branch for any
     * other type string. Each branch casts data.link to one concrete uri model, so a type string
     * paired with a link object of a different class throws ClassCastException rather than
     * returning null. source is forwarded to every target. subSource is forwarded only by the
     * video detail, sub category, video feed story, news detail, news category and video feed
     * branches, and the other branches drop it.
     */
    suspend fun resolve(
        data: DeepLinkUrlResolutionData,
        source: String,
        subSource: String?,
    ): Openable? {
        // The treeCount guard means the message, which interpolates the whole link object, is only
        // built when the logger reports at least one tree; with zero trees the string work is
        // skipped. The first argument 2 is passed as is to Timber.log.
        if (Timber.treeCount > 0) Timber.log(Log.VERBOSE, null as Throwable?, "DeepLinkDataToIntentResolver ${data.link} source: $source subSource $subSource")
        // Matching is by exact string equality on deepLinkBaseUriType, not by prefix, so keys that
        // share a beginning, such as profile/ and profile/feedback/, or settings/autostart/ and
        // settings/autostart/phone/, reach separate branches whatever their order. Every branch
        // returns, so nothing runs after the when.
        when (data.link.deepLinkBaseUriType) {

            "bhaskar://video/detail/" -> {
                // The detail payload goes through toVideoDetailDeepLinkData along with the
                // formatter and both source strings; the helper builds the data object and this
                // branch only converts it.
                val videoDetailUri = data.link as VideoDetailUri
                return videoDetailUri.data.toVideoDetailDeepLinkData(
                    dateFormatter,
                    source,
                    subSource,
                ).toOpenable()
            }

            "bhaskar://rewards/qr/scan/" -> {
                // The cast result is discarded, so this line works only as a type check that
                // throws when the link is not a BeldaNorScannerUri; the scanner target needs
                // nothing but source.
                data.link as BeldaNorScannerUri
                return QrScannerDeeplinkData(
                    source,
                ).toOpenable()
            }

            "bhaskar://podcast/mini/" -> {
                val dlData = data.link as PodcastMiniUri
                // with exposes the payload's fields unqualified, so storyId, title, slug and the
                // rest below are read from dlData.data and not from this class.
                with(dlData.data) {
                    // Several fields are renamed while being copied: shareUri goes to shareUrl,
                    // catDisplayName to catName, podUrl to mediaUrl and categoryColor to catColor.
                    return PodcastMiniDeepLinkData(
                        source = source,
                        storyId = storyId,
                        shareUri = shareUri,
                        catDisplayName = catDisplayName,
                        title = title,
                        slug = slug,
                        thumbUrl = thumbUrl,
                        podcastUrl = podUrl,
                        categoryColor = categoryColor,
                        duration = podDuration?.toLongOrNull(),
                    ).toOpenable()
                }
            }

            "bhaskar://web/full/" -> {
                val dlData = data.link as WebFullScreenUri
                // The Android specific url wins over the generic url, and the fixed literal is
                // used only when both are null, so the target always gets a non-null url.
                // showActionBar goes through Kotlin's String.toBoolean, which gives true only for
                // "true" in any letter case, so a value such as "1" or "yes" hides the toolbar.
                return WebFullDeepLinkData(
                    url = dlData.data.androidUrl ?: dlData.data.url ?: "https://www.newsportal.example",
                    source = source,
                    displayName = dlData.data.displayName,
                    showActionBar = dlData.data.showActionBar.toBoolean(),
                ).toOpenable()
            }

            "bhaskar://newsfeed/categorygrid/" -> {
                val dlData = data.link as NewsCategoryGridUri
                // The payload's displayName is passed as catName; the id and English name are
                // copied unchanged.
                return NewsCategoryGridDeepLinkData(
                    id = dlData.data.id,
                    displayName = dlData.data.displayName,
                    catEngName = dlData.data.catEngName,
                    source = source,
                ).toOpenable()
            }

            "bhaskar://epaper/city/" -> {
                // A bare cast used only as a type check; the epaper city screen gets nothing but
                // source from the link.
                data.link as EpaperCityUri
                return EpaperCityDeepLinkData(
                    source = source,
                ).toOpenable()
            }

            "bhaskar://location/rajyaselection/" -> {
                val dlData = data.link as RajyaSelectionUri
                // The payload may be null, and then showSkip falls back to false. The third
                // constructor parameter is passed null positionally after the named arguments,
                // which Kotlin accepts only because it sits in its declared position.
                return RajyaSelectionDeepLinkData(
                    source = source,
                    skippable = dlData.data?.skippable ?: false,
                    null,
                ).toOpenable()
            }

            "bhaskar://location/cityselection/" -> {
                val dlData = data.link as CitySelectionUri
                // With a null payload all four flags default to false. The field names differ
                // between the two sides: pageHeadEnable drives showRajyaSkipButton,
                // showAlertOnExitWithoutSave drives shouldShowAlertDialog and
                // showLocationPermissionDialog drives autoAdvanceToLocationPermission, so a change
                // to either model has to keep this pairing.
                return CitySelectionDeepLinkData(
                    source = source,
                    skippable = dlData.data?.skippable ?: false,
                    pageHeadEnable = dlData.data?.pageHeadEnable ?: false,
                    showAlertOnExitWithoutSave = dlData.data?.showAlertOnExitWithoutSave ?: false,
                    showLocationPermissionDialog = dlData.data?.showLocationPermissionDialog ?: false,
                ).toOpenable()
            }

            "bhaskar://explore/" -> {
                // A bare cast used as a type check; the explore target carries only source.
                data.link as ExploreHomeUri
                return ExploreDeepLinkData(
                    source = source,
                ).toOpenable()
            }

            "bhaskar://jobs/post/controller/" -> {
                // A bare cast used as a type check; the jobs posting controller carries only
                // source.
                data.link as PostJobsControllerUri
                return PostJobsControllerDeepLinkData(
                    source = source,
                ).toOpenable()
            }

            "bhaskar://userprofile/" -> {
                val loginControllerUri = data.link as UserProfileLoginControllerUri
                // source is passed positionally as the first argument, and only the login message
                // is taken from the payload.
                return UserProfileFlowControllerDeepLinkData(
                    source,
                    loginMessage = loginControllerUri.data.loginMessage,
                ).toOpenable()
            }

            // News Uris
            "bhaskar://newsfeed/sub/category/" -> {
                val showCategoryUri = data.link as NewsSubCategoryUri
                // The payload's position selects the sub category to open first; subSource is forwarded here, unlike in most branches.
                return NewsSubCategoryDeepLinkData(
                    catId = showCategoryUri.data.catId,
                    catDisplayName = showCategoryUri.data.catDisplayName,
                    catEngName = showCategoryUri.data.catEngName,
                    position = showCategoryUri.data.position,
                    source = source,
                    subSource = subSource,
                ).toOpenable()
            }

            "bhaskar://settings/phone/" -> {
                // The cast is a type check only; the phone notification settings target takes just
                // source.
                data.link as PhoneNotificationSettingsUri
                return PhoneNotificationSettingsDeepLinkData(source).toOpenable()
            }

            // Epaper Uris
            "bhaskar://epaper/edition/" -> {
                val epaperEditionControllerUri = data.link as EpaperEditionControllerUri
                // City name, ecode, date and edition type are copied from the payload, and
                // isForDeepLink is always true for targets built here.
                return EpaperEditionControllerDeepLinkData(
                    name = epaperEditionControllerUri.data.name,
                    ecode = epaperEditionControllerUri.data.ecode,
                    date = epaperEditionControllerUri.data.date,
                    type = epaperEditionControllerUri.data.type,
                    source = source,
                    isLoginCheckRequired = true,
                ).toOpenable()
            }

            "bhaskar://epaper/magazine/" -> {
                data.link as EpaperMagazineControllerUri
                // Like the edition branch, isForDeepLink is hard set to true; nothing is read from
                // the link beyond the type check.
                return EpaperMagazineControllerDeepLinkData(
                    source = source,
                    isLoginCheckRequired = true,
                ).toOpenable()
            }

            "bhaskar://epaper/home/" -> {
                // A bare cast used as a type check; the epaper home target carries only source.
                data.link as EpaperHomeUri
                return EpaperHomeDeepLinkData(
                    source = source,
                ).toOpenable()
            }

            // Web Uris
            "bhaskar://web/customtab/" -> {
                val customTabUri = data.link as CustomTabUri
                // The url is passed as the payload holds it, with no fallback, unlike the full and
                // partial web branches.
                return CustomTabDeepLinkData(
                    url = customTabUri.data.url,
                    source = source,
                ).toOpenable()
            }

            "bhaskar://web/pdf/" -> {
                val webPdfUri = data.link as WebPdfUri
                // The pdf url is copied straight from the payload; no fallback or check is applied
                // here.
                return WebPdfDeeplinkData(
                    source = source,
                    url = webPdfUri.data.url,
                ).toOpenable()
            }

            "bhaskar://web/partial/" -> {
                // Despite the variable name, the link is a WebPartialScreenUri.
                val fullScreenUrl = data.link as WebPartialScreenUri

                // The url and toolbar rules are the same as in the full screen web branch: Android
                // url first, then the generic url, then the fixed literal, and the toolbar shows
                // only for a "true" string.
                return WebPartialDeepLinkData(
                    url = fullScreenUrl.data.androidUrl ?: fullScreenUrl.data.url ?: "https://www.newsportal.example",
                    source = source,
                    displayName = fullScreenUrl.data.displayName,
                    showActionBar = fullScreenUrl.data.showActionBar.toBoolean(),
                ).toOpenable()
            }

            "bhaskar://web/external/" -> {
                val webExternalUri = data.link as WebExternalUri
                // The url is copied unchanged for the external target, with no fallback applied.
                return WebExternalDeeplinkData(
                    source = source,
                    url = webExternalUri.data.url,
                ).toOpenable()
            }

            // Widget Uris
            "bhaskar://widget/series/" -> {
                val widgetSeriesUri = data.link as WidgetSeriesUri
                // id, display name and English name pass through unchanged for the widget series
                // target.
                return WidgetSeriesDeepLinkData(
                    id = widgetSeriesUri.data.id,
                    displayName = widgetSeriesUri.data.displayName,
                    catEngName = widgetSeriesUri.data.catEngName,
                    source = source,
                ).toOpenable()
            }

            "bhaskar://referral/" -> {
                val referralRewardProcessInitUri = data.link as ReferralRewardProcessInitUri
                // Only fallbackForceShow is taken from the payload; the rest of the referral flow
                // gets source alone.
                return ReferralRewardProcessInitDeeplinkData(
                    source = source,
                    fallbackForceShow = referralRewardProcessInitUri.data.fallbackForceShow,
                ).toOpenable()
            }

            "bhaskar://video/summary/" -> {
                val videoSummaryUri = data.link as VideoSummaryUri
                return videoSummaryUri.data.toVideoSummaryDeepLinkData(
                    dateFormatter,
                    source,
                ).toOpenable()
            }

            "bhaskar://videofeed/story/" -> {
                val videoFeedStoryUri = data.link as VideoFeedStoryUri
                // The video summary helper result is nested inside the controller data rather than
                // opened directly, and only the outer object is converted with toOpenable.
                return VideoNewsDetailControllerDeepLinkData(
                    source,
                    videoSummaryDeepLinkData = videoFeedStoryUri.data.toVideoSummaryDeepLinkData(
                        dateFormatter,
                        source,
                    ),
                    subSource = subSource,
                ).toOpenable()
            }

            "bhaskar://permission/notification/" -> {
                // A bare cast used as a type check; the notification permission target takes only
                // source.
                data.link as NotificationPermissionUri
                return NotificationPermissionDeepLinkData(
                    source,
                ).toOpenable()
            }

            "bhaskar://profile/feedback/" -> {
                // A bare cast used as a type check; the feedback target carries only source.
                data.link as FeedbackUri
                return FeedbackDeepLinkData(
                    source = source,
                ).toOpenable()
            }

            "bhaskar://newsfeed/localnews/" -> {
                val localNewsCategoryUri = data.link as LocalNewsCategoryUri
                // catId and position are fixed string literals, not values from the
                // link, so every local news link lands on the same tab and sub category; only the
                // category names come from the payload.
                return LocalNewsCategoryDeepLinkData(
                    catId = "12022",
                    catDisplayName = localNewsCategoryUri.data.catDisplayName,
                    catEngName = localNewsCategoryUri.data.catEngName,
                    position = "-3",
                    source = source,
                ).toOpenable()
            }
            "dbapp_uris" -> {
                // This key has no scheme, unlike the others, and still matches by exact equality.
                // The payload's completeUris are handed over as they are.
                val imUri = data.link as ImplicitPortUri
                return ImplicitUriDeepLinkData(
                    imUri.data.completeUris,
                    source = source,
                ).toOpenable()
            }

            "bhaskar://rewards/controller/" -> {
                val rewardslogincontrollerUri = data.link as RewardsLoginControllerUri
                return RewardLoginFlowDeeplinkData(
                    source = source,
                    actionJson = rewardslogincontrollerUri.data.actionJson,
                    trackingEvent = rewardslogincontrollerUri.data.trackingEvent,
                    loginMessage = rewardslogincontrollerUri.data.loginMessage,
                    skipLogin = rewardslogincontrollerUri.data.skipLogin,
                ).toOpenable()
            }

            "bhaskar://notification/notificationcenter/" -> {
                // The cast is a type check only; the notification center target takes source.
                data.link as NotificationCenterUri
                return NotificationCenterDeepLinkData(source = source).toOpenable()
            }

            "bhaskar://bookmark/" -> {
                // A bare cast used as a type check; the bookmark target carries only source.
                data.link as BookmarkUri
                return BookmarkDeeplinkData(
                    source = source,
                ).toOpenable()
            }

            "bhaskar://rewards/qr/info/" -> {
                // A bare cast used as a type check; the QR info target takes source positionally.
                data.link as BeldaNorInfoUri
                return QrInfoDeeplinkData(source).toOpenable()
            }

            "bhaskar://imagestory/bywidgetid/" -> {
                val deeplinkData = data.link as ImageStoryByWidgetIdUri
                // Both ids come from the payload: the widget and the story to show within it.
                return ImageStoryByWidgetIdDeepLinkData(
                    widgetId = deeplinkData.data.widgetId,
                    selectedStoryId = deeplinkData.data.selectedStoryId,
                    source = source,
                ).toOpenable()
            }

            "bhaskar://imagestory/bystoryid/" -> {
                val deeplinkData = data.link as ImageStoryByStoryIdUri
                return ImageStoryByStoryIdDeepLinkData(
                    imageStoryId = deeplinkData.data.imageStoryId,
                    source = source,
                ).toOpenable()
            }

            "bhaskar://profile/" -> {
                // Matched only on the exact profile key, so feedback links never reach this
                // branch.
                data.link as ProfileUri
                return ProfileDeepLinkData(
                    source = source,
                ).toOpenable()
            }
            "bhaskar://bookmark/controller/" -> {
                val bookmarkLoginControllerUri = data.link as BookmarkLoginControllerUri
                return BookmarkLoginControllerDeeplinkData(
                    source = source,
                    loginMessage = bookmarkLoginControllerUri.data.loginMessage,
                    skipLogin = bookmarkLoginControllerUri.data.skipLogin,
                ).toOpenable()
            }
            "bhaskar://login/" -> {
                val loginFlowControllerUri = data.link as LoginFlowControllerUri
                // The payload may be null; skipLogin then defaults to false and the login message
                // stays null. Both are passed positionally after source.
                return LoginFlowControllerDeepLinkData(
                    source,
                    loginFlowControllerUri.data?.skippable ?: false,
                    loginFlowControllerUri.data?.loginMessage,
                ).toOpenable()
            }
            "bhaskar://settings/profile/external/" -> {
                val pageLink = data.link as ProfileSettingsUri
                // The payload's settingType becomes destination, which picks the settings screen
                // to open.
                return ProfileSettingsDeepLinkData(
                    settingType = pageLink.data.settingType,
                    source = source,
                ).toOpenable()
            }

            "bhaskar://settings/autostart/" -> {
                // The cast is a type check only and is distinct from the phone autostart key
                // below, which builds a different target.
                data.link as NotificationAutostartDialogUri
                return NotificationAutoStartDeepLinkData(
                    source = source,
                ).toOpenable()
            }

            "bhaskar://news/detail/" -> {
                val deeplinkData = data.link as NewsFeedDetailsUri
                // The English category name is read from catEnName, not catEngName. Title, image url and source url are copied
                // so the target has them before the story loads.
                return NewsDetailDeepLinkData(
                    storyId = deeplinkData.data.storyId,
                    catDisplayName = deeplinkData.data.catDisplayName,
                    catEnName = deeplinkData.data.catEnName,
                    catId = deeplinkData.data.catId,
                    title = deeplinkData.data.title,
                    imageURL = deeplinkData.data.imageURL,
                    sourceURL = deeplinkData.data.sourceURL,
                    source = source,
                    subSource = subSource,
                ).toOpenable()
            }

            "bhaskar://subscription/controller/offer/" -> {
                val offerControllerDeepLinkData = data.link as SubscriptionOfferControllerUri
                // Only showRenewScreen comes from the payload.
                return OfferControllerDeepLinkData(
                    source = source,
                    showRenewScreen = offerControllerDeepLinkData.data.showRenewScreen,
                ).toOpenable()
            }
            "bhaskar://settings/autostart/phone/" -> {
                // A bare cast used as a type check; this key builds the autostart settings target,
                // not the autostart dialog target.
                data.link as AutoStartSettingsUri
                return AutoStartSettingDeepLinkData(
                    source = source,
                ).toOpenable()
            }
            "bhaskar://settings/darkmode/dialog/" -> {
                // A bare cast used as a type check; the dark mode dialog target carries only
                // source.
                data.link as DarkModeDialogUri
                return DarkModeDialogDeepLinkData(
                    source = source,
                ).toOpenable()
            }
            "bhaskar://fontsize/profile/" -> {
                // A bare cast used as a type check; the profile font size target carries only
                // source.
                data.link as FontSizeProfileUri
                return FontSizeProfileDeepLinkData(
                    source = source,
                ).toOpenable()
            }
            "bhaskar://fontsize/dialog/" -> {
                // A bare cast used as a type check; the font size dialog target carries only
                // source.
                data.link as FontSizeDialogUri
                return FontSizeDialogDeepLinkData(
                    source = source,
                ).toOpenable()
            }

            "bhaskar://category/preference/" -> {
                // Despite the variable name, the link is a CategoryPreferenceUri, and its
                // skippable flag is copied with no null fallback, unlike the location branches.
                val offerControllerDeepLinkData = data.link as CategoryPreferenceUri
                return CategoryPreferenceDeepLinkData(
                    source = source,
                    skippable = offerControllerDeepLinkData.data.skippable,
                ).toOpenable()
            }

            "bhaskar://settings/notification/" -> {
                data.link as NotificationSettingsUri
                return NotificationSettingsDeepLinkData(
                    source = source,
                ).toOpenable()
            }

            // Both uri types carry location controller data
            "bhaskar://location/controller/", "bhaskar://newsfeed/cityselection/" -> {
                // Either key must carry a LocationControllerUri, or the cast throws. A null
                // payload turns both flags false, and skippable is passed on as
                // returnResultOnSuccess.
                val locations = data.link as LocationControllerUri
                return LocationControllerDeepLinkData(
                    source = source,
                    skippable = locations.data?.skippable ?: false,
                    openCityIfRajyaSelected = locations.data?.openCityIfRajyaSelected ?: false,
                ).toOpenable()
            }

            "bhaskar://localnews/cityselection/" -> {
                val localCityNav = data.link as LocalCitySelectionNavigationUri
                // Only the display and English category names are copied from the payload.
                return LocalCitySelectionNavigationDeepLinkData(
                    catDisplayName = localCityNav.data.catDisplayName,
                    catEngName = localCityNav.data.catEngName,
                    source = source
                ).toOpenable()
            }

            "bhaskar://newsfeed/" -> {
                val deepLinkContent = data.link as NewsFeedHomeUri
                // The payload may be null, and then landingCatId is null too.
                return NewsFeedHomeDeepLinkData(
                    source = source,
                    landingCatId = deepLinkContent.data?.landingCatId,
                ).toOpenable()
            }

            "bhaskar://newsfeed/category/" -> {
                val newsCategoryUri = data.link as NewsCategoryUri
                // Built the same way as the sub category branch: position picks the sub category
                // and subSource is forwarded.
                return NewsCategoryDeepLinkData(
                    catId = newsCategoryUri.data.catId,
                    catDisplayName = newsCategoryUri.data.catDisplayName,
                    catEngName = newsCategoryUri.data.catEngName,
                    position = newsCategoryUri.data.position,
                    source = source,
                    subSource = subSource,
                ).toOpenable()
            }

            "bhaskar://location/gpsselection/" -> {
                data.link as GpsSelectionUri
                // The second argument is always the literal false; the link adds nothing beyond
                // the type check.
                return GpsSelectionDeepLinkData(source, false).toOpenable()
            }

            "bhaskar://permission/notification/prompt/" -> {
                val deepLinkContent = data.link as NotificationPermissionPromptUri
                // The payload's onBoardCompleted is passed as isForeground, and shouldOpenRajyaTab
                // is copied unchanged.
                return NotificationPermissionPromptDeepLinkData(
                    source = source,
                    onBoardCompleted = deepLinkContent.data.onBoardCompleted,
                    shouldOpenRajyaTab = deepLinkContent.data.shouldOpenRajyaTab,
                ).toOpenable()
            }

            "bhaskar://videofeed/" -> {
                data.link as VideoFeedUri
                // A bare cast used as a type check; the video feed target takes both source and
                // subSource.
                return VideoFeedDeepLinkData(
                    source = source,
                    subSource = subSource,
                ).toOpenable()
            }

            "bhaskar://ralmeto/native/" -> {
                val deeplinkData = data.link as RalmetoNativeUri
                // Arguments are positional, so their order must follow the constructor: display
                // name, detail url, English name, then source.
                return RalmetoNativeDeepLinkData(
                    deeplinkData.data.displayName,
                    deeplinkData.data.detailUrl,
                    deeplinkData.data.catEngName,
                    source,
                ).toOpenable()
            }

            else -> {
                // Any type string without a branch is logged under the same treeCount guard, and
                // null is returned so the caller can decide what to do with an unhandled link.
                if (Timber.treeCount > 0) Timber.log(Log.VERBOSE, null as Throwable?, "DeepLinkDataToIntentResolver else")
                return null
            }
        }
    }
}
