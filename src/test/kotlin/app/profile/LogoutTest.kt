/*
 * Puts the app into a logged-in state: login flag, user, uid, auth token and signed token. It
 * builds LogoutRepository over those stores and a DatabaseModule's DAOs. It then runs logout
 * through ProfileSectionLoader, as the profile screen does. The assertions read the same store
 * instances back to check that each one was cleared.
 */
package app.profile

import analytics.AnalyticsTracker
import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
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
import app.support2.DaoHolder
import app.userconfig.ConfigLocalDataSource
import cityselection.LocationCommonLocalDatasource
import com.valbeto.DBApplication
import com.valbeto.libraries.core.login.User
import com.valbeto.libraries.newscommonmodels.category.data.datasource.localdatasource.FeedCategoryCommonLocalDataSource
import com.valbeto.libraries.newscommonmodels.feed.data.datasource.local.NewsReadLocalDataSource
import dagger.Lazy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import lanlatro.LanlaTroRepository
import logout.LogoutRepository
import migration.MigrationHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import subscription.SubscriptionCommonLocalDataSource

/** Logout, as the profile and consent screens run it, clears the signed-in user's stored state */
@RunWith(RobolectricTestRunner::class)
class LogoutTest {
    private val app = ApplicationProvider.getApplicationContext<DBApplication>()

    @Test
    fun logoutClearsTheStoredUserAndTokens() {
        // The device id is written before app.onCreate, so the app's setup runs with it already in
        // place.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        app.onCreate()
        val core = app.getCoreComponent()
        val database = DatabaseModule(AppContextModule(app), MigrationHolder(1))
        // The analytics and auth stores are passed as dagger Lazy, so they are fetched from the
        // core component only when first read.
        val login = LoginLocalDataSource(Lazy { core.getAnalytics() })
        val auth = Lazy { core.authPreferences() }
        // Logged in, as the OTP screen leaves it
        login.loginSharedPreferences.get().isLoggedInPref = true
        login.setUser(User(name = "Asha"))
        auth.get().uid = "u-17"
        auth.get().authToken = "token-17"
        core.authTokenStore().credentialsPreferences.get().signedAuthToken = "signed-17"

        // Every store logout touches is passed in. The DAOs come from this DatabaseModule, not the
        // app's own instance.
        val repository = LogoutRepository(
            app,
            login,
            OnboardingConfig(auth, core.getGateway()),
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
        // runBlocking waits for the loader's logout to finish before anything is checked.
        runBlocking { ProfileSectionLoader(LogoutUseCase(repository, AnalyticsTracker(), Dispatchers.IO), "Profile").loadProfileSection() }

        assertFalse(login.isLoggedIn())
        assertNull(login.getUser())
        assertNull(auth.get().uid)
        assertNull(auth.get().authToken)
        assertNull(core.authTokenStore().getSignedAuthToken())
        // The bookmark counter is reset to "0" rather than removed. The !! fails the test if the
        // key is missing.
        assertEquals("0", runBlocking { database.keyValueDao().getByKey("bookmark_count") }!!.value)
    }
}
