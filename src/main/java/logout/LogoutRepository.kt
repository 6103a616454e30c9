/*
 * Clears the signed-in user's local state on logout. It resets the login flag and user, stored uid
 * and tokens, the signed auth token, bookmarks, saved cities, category preferences, subscription
 * data, banners, activity counts, the feed refresh time, config and remote feature flags. It then
 * asks Firebase messaging to delete its token. Everything happens in one suspending call with no
 * return value, so callers get no report of partial success. An exception from any store stops
 * every later step.
 */
package logout

import android.content.Context
import app.activities.ActivitiesCounts
import app.banner.data.BannerCommonLocalDataSource
import app.bookmark.data.BookmarkDao
import app.bookmark.data.KeyValueStore
import app.cysatra.room.CategoryPreferenceRepository
import cityselection.LocationCommonLocalDatasource
import credentials.AuthTokenStore
import app.login3.LoginLocalDataSource
import app.notification.prefs.NotificationPrefsRepository
import app.onboarding.OnboardingConfig
import app.support2.DaoHolder
import app.userconfig.ConfigLocalDataSource
import lanlatro.LanlaTroRepository
import app.features.FeatureRegistry
import subscription.SubscriptionCommonLocalDataSource
import com.valbeto.libraries.appcoredatabase.samplefeature.utils.StringKeyValuePair
import featureflags.providers.FeatureFlagListener as RemoteFeatureFlagProvider
import com.valbeto.libraries.newscommonmodels.category.data.datasource.localdatasource.FeedCategoryCommonLocalDataSource
import com.valbeto.libraries.newscommonmodels.feed.data.datasource.local.NewsReadLocalDataSource
import com.google.firebase.messaging.FirebaseMessaging

class LogoutRepository(
    private val context: Context,
    private val authSession: LoginLocalDataSource,
    private val userProfileStore: OnboardingConfig,
    private val bookmarkRepository: KeyValueStore,
    private val bookmarkSource: DaoHolder,
    private val notificationStore: LocationCommonLocalDatasource,
    private val cacheClearer: CategoryPreferenceRepository,
    private val tokenStore: SubscriptionCommonLocalDataSource,
    private val userPreferences: AuthTokenStore,
    private val searchHistory: BannerCommonLocalDataSource,
    private val adCache: ActivitiesCounts,
    private val feedCategoryDataSource: FeedCategoryCommonLocalDataSource,
    private val subscriptionStore: NotificationPrefsRepository,
    private val recentSearchStore: ConfigLocalDataSource,
    val newsReadDataSource: NewsReadLocalDataSource,
    val userDataStore: LanlaTroRepository
) {

    /**
     * Steps run in order on the calling coroutine. The Firebase token deletion at the end is only
     * started, so this returns before that deletion finishes.
     */
    suspend fun setUserLogout() {
        authSession.loginSharedPreferences.get().isLoggedInPref = false
        authSession.setUser(null)
        userProfileStore.encryptedSharedPreferences.get().uid = null
        userProfileStore.encryptedSharedPreferences.get().authToken = null
        userProfileStore.encryptedSharedPreferences.get().refreshToken = null
        userPreferences.credentialsPreferences.get().signedAuthToken = null
        // The bookmark count is reset by writing the string 0 under its key rather than deleting
        // the entry, so readers still find a value.
        bookmarkRepository.dao.insert(StringKeyValuePair("bookmark_count", "0"))
        (bookmarkSource.dao as BookmarkDao).deleteAll()
        notificationStore.deleteAllRajyaCitiesAndOrder()
        cacheClearer.dao.deleteAll()
        tokenStore.clearAllSubscriptionData()
        searchHistory.clearBannerData()
        adCache.activitiesCountsDao.deleteAll()
        feedCategoryDataSource.resetHomeFeedRefreshTime()
        recentSearchStore.clearAllConfig()
        // Only providers that are RemoteFeatureFlagProvider are reset; other feature providers
        // keep their values.
        FeatureRegistry.featureProviders.filterIsInstance<RemoteFeatureFlagProvider>().forEach { it.reset() }
        // Token deletion is not awaited; completion is handled by the listener
        FirebaseMessaging.getInstance().deleteToken().addOnCompleteListener(FcmTokenDeletionListener(this))
    }
}
