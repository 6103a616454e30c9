/*
 * The logout a confirmed consent rejection runs: ProfileSectionLoader over LogoutUseCase, whose
 * repository clears the signed-in user's stores (login, tokens, bookmarks, locations, categories,
 * subscription, banners, counters, config, read stories) in the app's core component and database.
 */
package consentstore

import analytics.AnalyticsTracker
import android.content.Context
import app.activities.ActivitiesCounts
import app.banner.data.BannerCommonLocalDataSource
import app.bookmark.data.KeyValueStore
import app.cysatra.room.CategoryPreferenceRepository
import app.database.AppContextModule
import app.database.DatabaseModule
import app.login3.LoginLocalDataSource
import app.logout.domain.LogoutUseCase
import app.notification.prefs.NotificationPrefsRepository
import app.onboarding.OnboardingConfig
import app.profile.ProfileSectionLoader
import app.support2.DaoHolder
import app.userconfig.ConfigLocalDataSource
import cityselection.LocationCommonLocalDatasource
import com.valbeto.libraries.core.basecomponent.BaseApplication
import com.valbeto.libraries.newscommonmodels.category.data.datasource.localdatasource.FeedCategoryCommonLocalDataSource
import com.valbeto.libraries.newscommonmodels.feed.data.datasource.local.NewsReadLocalDataSource
import dagger.Lazy
import kotlinx.coroutines.Dispatchers
import lanlatro.LanlaTroRepository
import logout.LogoutRepository
import migration.MigrationHolder
import subscription.SubscriptionCommonLocalDataSource
import javax.inject.Provider

/**
 * A Provider whose every get() assembles a new logout path. It takes the application context from
 * the wrapped provider and reaches the core component through BaseApplication. It opens a new
 * DatabaseModule and builds one LogoutRepository over the stores listed below, which it wraps in
 * LogoutUseCase and then ProfileSectionLoader. Nothing is cached between calls, so each get()
 * makes new data sources, though the preference and token objects taken from the core component
 * stay the app-wide ones.
 */
class ConsentStoreFactory(
    private val context: Provider<*>,
    @Suppress("unused") private val kind: Int,
    private val source: String = "In App Prompt",
) : Provider<ProfileSectionLoader> {
    override fun get(): ProfileSectionLoader {
        // Working from applicationContext means the repository and database hold the application,
        // whatever context the wrapped provider yields.
        val app = (context.get() as Context).applicationContext
        val core = (app as BaseApplication).coreComponent()
        // A new DatabaseModule on each get(); every DAO passed to the data sources below comes
        // from this one instance.
        val database = DatabaseModule(AppContextModule(app), MigrationHolder(1))
        val repository = LogoutRepository(
            app,
            LoginLocalDataSource(Lazy { core.getAnalytics() }),
            OnboardingConfig(Lazy { core.authPreferences() }, core.getGateway()),
            KeyValueStore(database.keyValueDao()),
            DaoHolder(database.bookmarkDao()),
            LocationCommonLocalDatasource(database.cityDataDao(), database.rajyaDataDao(), database.rajyaCityOrderDao()),
            CategoryPreferenceRepository(database.categoryPreferenceDao()),
            SubscriptionCommonLocalDataSource(database.subscriptionStatusDao(), database.subscriptionConfigDao(), core.getSubscriptionIntroPrefs()),
            core.authTokenStore(),
            BannerCommonLocalDataSource(database.bannerDao(), database.bannerStatusDao()),
            ActivitiesCounts(database.activitiesCountsDao()),
            FeedCategoryCommonLocalDataSource(database.categoryLastVisitedTimeDao()),
            NotificationPrefsRepository(Lazy { core.getGateway() }),
            ConfigLocalDataSource(core.configPreferences()),
            NewsReadLocalDataSource(database.newsFeedReadStoryDao()),
            LanlaTroRepository(database.lanlaTroDao()),
        )
        // The use case gets Dispatchers.IO and a new AnalyticsTracker on every call; source picks
        // the label the loader is built with.
        return ProfileSectionLoader(LogoutUseCase(repository, AnalyticsTracker(), Dispatchers.IO), source)
    }
}
