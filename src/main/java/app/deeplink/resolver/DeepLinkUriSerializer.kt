/*
 * Maps deep link discriminator strings to the kotlinx.serialization serializers of their model
 * classes, in both directions. getDeserializer matches a raw discriminator string, and
 * getSerializer matches the string a value reports through discriminator(). Both use the same
 * table, so a model whose discriminator() returns its own key resolves to the same class either
 * way. getDiscriminators reads from whatever DiscriminatorsProvider ServiceLocator holds. The
 * object keeps no state of its own, so every call is a fresh lookup.
 */
package app.deeplink.resolver

import deeplink.DeepLinkUri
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
import com.valbeto.libraries.deeplink.core.resolver.parser.models.UnknownDeepLinkBaseUri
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
import common.CountProvider
import common.Defaults
import app.categorygrid.DiscriminatorsProvider
import app.categorygrid.ServiceLocator
import kotlinx.serialization.KSerializer

/**
 * Picks the serializer for a deep link by its discriminator; unknown discriminators
 * fall back to [UnknownDeepLinkBaseUri].
 */
object DeepLinkUriSerializer : SerializerResolver<DeepLinkUri>, CountProvider {
    /**
     * Returns the provider's discriminators as Any, so callers must cast to the type they expect.
     * Nothing is cached here, and each call repeats the ServiceLocator lookup.
     */
    override fun getDiscriminators(): Any {
        val defaults = Defaults.values
        // The `as` cast throws ClassCastException when the registered provider is not a
        // DiscriminatorsProvider, and the result is returned as it stands.
        return (ServiceLocator.instance.provider.get() as DiscriminatorsProvider).discriminators
    }

    override fun getDeserializer(classDiscriminator: String): KSerializer<out DeepLinkUri> {
        return when (classDiscriminator) {
            "bhaskar://widget/series/" -> WidgetSeriesUri.serializer()
            "bhaskar://referral/" -> ReferralRewardProcessInitUri.serializer()
            "bhaskar://imagestory/bywidgetid/" -> ImageStoryByWidgetIdUri.serializer()
            "bhaskar://profile/" -> ProfileUri.serializer()
            "bhaskar://profile/feedback/" -> FeedbackUri.serializer()
            "bhaskar://videofeed/story/" -> VideoFeedStoryUri.serializer()
            "bhaskar://video/detail/" -> VideoDetailUri.serializer()
            "bhaskar://web/pdf/" -> WebPdfUri.serializer()
            "bhaskar://newsfeed/localnews/" -> LocalNewsCategoryUri.serializer()
            "bhaskar://web/customtab/" -> CustomTabUri.serializer()
            "bhaskar://fontsize/dialog/" -> FontSizeDialogUri.serializer()
            "bhaskar://jobs/post/controller/" -> PostJobsControllerUri.serializer()
            "bhaskar://epaper/magazine/" -> EpaperMagazineControllerUri.serializer()
            "bhaskar://settings/phone/" -> PhoneNotificationSettingsUri.serializer()
            "bhaskar://notification/notificationcenter/" -> NotificationCenterUri.serializer()
            "bhaskar://settings/autostart/" -> NotificationAutostartDialogUri.serializer()
            "bhaskar://podcast/mini/" -> PodcastMiniUri.serializer()
            "bhaskar://ralmeto/native/" -> RalmetoNativeUri.serializer()
            "bhaskar://rewards/controller/" -> RewardsLoginControllerUri.serializer()
            "bhaskar://newsfeed/" -> NewsFeedHomeUri.serializer()
            "bhaskar://imagestory/bystoryid/" -> ImageStoryByStoryIdUri.serializer()
            "bhaskar://location/cityselection/" -> CitySelectionUri.serializer()
            "bhaskar://newsfeed/sub/category/" -> NewsSubCategoryUri.serializer()
            "bhaskar://web/partial/" -> WebPartialScreenUri.serializer()
            "bhaskar://location/controller/" -> LocationControllerUri.serializer()
            "bhaskar://web/external/" -> WebExternalUri.serializer()
            "bhaskar://subscription/controller/offer/" -> SubscriptionOfferControllerUri.serializer()
            "bhaskar://epaper/edition/" -> EpaperEditionControllerUri.serializer()
            "bhaskar://epaper/city/" -> EpaperCityUri.serializer()
            "bhaskar://epaper/home/" -> EpaperHomeUri.serializer()
            "bhaskar://permission/notification/" -> NotificationPermissionUri.serializer()
            "bhaskar://newsfeed/category/" -> NewsCategoryUri.serializer()
            "bhaskar://location/gpsselection/" -> GpsSelectionUri.serializer()
            "bhaskar://newsfeed/categorygrid/" -> NewsCategoryGridUri.serializer()
            "bhaskar://bookmark/controller/" -> BookmarkLoginControllerUri.serializer()
            "bhaskar://login/" -> LoginFlowControllerUri.serializer()
            "bhaskar://video/summary/" -> VideoSummaryUri.serializer()
            "bhaskar://userprofile/" -> UserProfileLoginControllerUri.serializer()
            "bhaskar://newsfeed/cityselection/" -> LocationControllerUri.serializer()
            "bhaskar://settings/autostart/phone/" -> AutoStartSettingsUri.serializer()
            "bhaskar://localnews/cityselection/" -> LocalCitySelectionNavigationUri.serializer()
            "bhaskar://settings/notification/" -> NotificationSettingsUri.serializer()
            "bhaskar://news/detail/" -> NewsFeedDetailsUri.serializer()
            "bhaskar://location/rajyaselection/" -> RajyaSelectionUri.serializer()
            "bhaskar://bookmark/" -> BookmarkUri.serializer()
            "bhaskar://category/preference/" -> CategoryPreferenceUri.serializer()
            "bhaskar://web/full/" -> WebFullScreenUri.serializer()
            "bhaskar://videofeed/" -> VideoFeedUri.serializer()
            "bhaskar://permission/notification/prompt/" -> NotificationPermissionPromptUri.serializer()
            "bhaskar://explore/" -> ExploreHomeUri.serializer()
            "bhaskar://rewards/qr/info/" -> BeldaNorInfoUri.serializer()
            "bhaskar://fontsize/profile/" -> FontSizeProfileUri.serializer()
            "bhaskar://rewards/qr/scan/" -> BeldaNorScannerUri.serializer()
            "bhaskar://settings/darkmode/dialog/" -> DarkModeDialogUri.serializer()
            "bhaskar://settings/profile/external/" -> ProfileSettingsUri.serializer()
            else -> UnknownDeepLinkBaseUri.serializer()
        }
    }

    /**
     * Chooses by obj.discriminator() rather than by the runtime class of obj. It relies on each
     * model reporting the key whose branch names its own class. If a model reported another
     * class's key, the serializer for that other class would be returned for it. An unmatched
     * discriminator returns UnknownDeepLinkBaseUri.serializer().
     */
    override fun getSerializer(obj: DeepLinkUri): KSerializer<out DeepLinkUri> {
        return when (obj.discriminator()) {
            "bhaskar://widget/series/" -> WidgetSeriesUri.serializer()
            "bhaskar://referral/" -> ReferralRewardProcessInitUri.serializer()
            "bhaskar://imagestory/bywidgetid/" -> ImageStoryByWidgetIdUri.serializer()
            "bhaskar://profile/" -> ProfileUri.serializer()
            "bhaskar://profile/feedback/" -> FeedbackUri.serializer()
            "bhaskar://videofeed/story/" -> VideoFeedStoryUri.serializer()
            "bhaskar://video/detail/" -> VideoDetailUri.serializer()
            "bhaskar://web/pdf/" -> WebPdfUri.serializer()
            "bhaskar://newsfeed/localnews/" -> LocalNewsCategoryUri.serializer()
            "bhaskar://web/customtab/" -> CustomTabUri.serializer()
            "bhaskar://fontsize/dialog/" -> FontSizeDialogUri.serializer()
            "bhaskar://jobs/post/controller/" -> PostJobsControllerUri.serializer()
            "bhaskar://epaper/magazine/" -> EpaperMagazineControllerUri.serializer()
            "bhaskar://settings/phone/" -> PhoneNotificationSettingsUri.serializer()
            "bhaskar://notification/notificationcenter/" -> NotificationCenterUri.serializer()
            "bhaskar://settings/autostart/" -> NotificationAutostartDialogUri.serializer()
            "bhaskar://podcast/mini/" -> PodcastMiniUri.serializer()
            "bhaskar://ralmeto/native/" -> RalmetoNativeUri.serializer()
            "bhaskar://rewards/controller/" -> RewardsLoginControllerUri.serializer()
            "bhaskar://newsfeed/" -> NewsFeedHomeUri.serializer()
            "bhaskar://imagestory/bystoryid/" -> ImageStoryByStoryIdUri.serializer()
            "bhaskar://location/cityselection/" -> CitySelectionUri.serializer()
            "bhaskar://newsfeed/sub/category/" -> NewsSubCategoryUri.serializer()
            "bhaskar://web/partial/" -> WebPartialScreenUri.serializer()
            "bhaskar://location/controller/" -> LocationControllerUri.serializer()
            "bhaskar://web/external/" -> WebExternalUri.serializer()
            "bhaskar://subscription/controller/offer/" -> SubscriptionOfferControllerUri.serializer()
            "bhaskar://epaper/edition/" -> EpaperEditionControllerUri.serializer()
            "bhaskar://epaper/city/" -> EpaperCityUri.serializer()
            "bhaskar://epaper/home/" -> EpaperHomeUri.serializer()
            "bhaskar://permission/notification/" -> NotificationPermissionUri.serializer()
            "bhaskar://newsfeed/category/" -> NewsCategoryUri.serializer()
            "bhaskar://location/gpsselection/" -> GpsSelectionUri.serializer()
            "bhaskar://newsfeed/categorygrid/" -> NewsCategoryGridUri.serializer()
            "bhaskar://bookmark/controller/" -> BookmarkLoginControllerUri.serializer()
            "bhaskar://login/" -> LoginFlowControllerUri.serializer()
            "bhaskar://video/summary/" -> VideoSummaryUri.serializer()
            "bhaskar://userprofile/" -> UserProfileLoginControllerUri.serializer()
            "bhaskar://newsfeed/cityselection/" -> LocationControllerUri.serializer()
            "bhaskar://settings/autostart/phone/" -> AutoStartSettingsUri.serializer()
            "bhaskar://localnews/cityselection/" -> LocalCitySelectionNavigationUri.serializer()
            "bhaskar://settings/notification/" -> NotificationSettingsUri.serializer()
            "bhaskar://news/detail/" -> NewsFeedDetailsUri.serializer()
            "bhaskar://location/rajyaselection/" -> RajyaSelectionUri.serializer()
            "bhaskar://bookmark/" -> BookmarkUri.serializer()
            "bhaskar://category/preference/" -> CategoryPreferenceUri.serializer()
            "bhaskar://web/full/" -> WebFullScreenUri.serializer()
            "bhaskar://videofeed/" -> VideoFeedUri.serializer()
            "bhaskar://permission/notification/prompt/" -> NotificationPermissionPromptUri.serializer()
            "bhaskar://explore/" -> ExploreHomeUri.serializer()
            "bhaskar://rewards/qr/info/" -> BeldaNorInfoUri.serializer()
            "bhaskar://fontsize/profile/" -> FontSizeProfileUri.serializer()
            "bhaskar://rewards/qr/scan/" -> BeldaNorScannerUri.serializer()
            "bhaskar://settings/darkmode/dialog/" -> DarkModeDialogUri.serializer()
            "bhaskar://settings/profile/external/" -> ProfileSettingsUri.serializer()
            else -> UnknownDeepLinkBaseUri.serializer()
        }
    }
}
