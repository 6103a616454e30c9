/*
 * Posts a profile edit through UpdateProfileUseCase, then reads it back through
 * GetUserProfileUseCase. Both use cases share one UserProfileDataSources built over the app's
 * preferences, Room DAOs and the Retrofit login API pointed at ApiServer. The locally stored user
 * is cleared between the two calls, so the stored user checked at the end can only come from the
 * fetch. resultOf turns each use-case Flow into the data of its first Success.
 */
package app.login.domain

import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import app.di.service.SubscriptionTracker
import app.factories.UserProfileDataSources
import app.login3.LoginLocalDataSource
import app.network.result.Result
import app.ui.base.ScreenInfo
import app.userconfig.ConfigLocalDataSource
import com.valbeto.DBApplication
import dagger.Lazy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import java.util.Collections
import login.remote.LoginApi
import login.remote.LoginRemoteDataSource
import login.remote.UserProfileData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.ApiServer
import subscription.SubscriptionCommonLocalDataSource
import app.database.AppContextModule
import app.database.DatabaseModule
import migration.MigrationHolder

/** A profile edit is posted, kept by the server and read back by a later profile fetch, and stored as the user */
@RunWith(RobolectricTestRunner::class)
class ProfileSaveTest {
    private val server = ApiServer()
    private val app = ApplicationProvider.getApplicationContext<DBApplication>()

    @After
    fun stop() = server.stop()

    /** Collects on the IO threads while the main looper runs, as the preference listeners answer on it */
    private fun <T> resultOf(flow: Flow<Result<T>>): T {
        // Synchronized, because the IO collector adds results while the test thread reads the
        // list.
        val results = Collections.synchronizedList(mutableListOf<Result<T>>())
        val collecting = CoroutineScope(Dispatchers.IO).launch { flow.collect { results += it } }
        val end = System.currentTimeMillis() + 10_000
        // Stops at the first Success or after 10 s, idling the main looper on each pass. Loading
        // and Error results are kept but do not end the wait.
        while (results.none { it is Result.Success } && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // The collector is cancelled so the flow does not keep running after the value is taken.
        collecting.cancel()
        // If no Success arrived in time, first throws NoSuchElementException.
        return (results.first { it is Result.Success } as Result.Success).data
    }

    @Test
    fun aSavedProfileIsReadBackAndStored() {
        server.startForApp()
        // Written before app.onCreate, so the app's setup sees this device id.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        app.onCreate()
        val core = app.getCoreComponent()
        val database = DatabaseModule(AppContextModule(app), MigrationHolder(1))
        // dagger.Lazy defers the analytics lookup until the data source first calls get.
        val login = LoginLocalDataSource(Lazy { core.getAnalytics() })
        val dataSources = UserProfileDataSources(
            login,
            ConfigLocalDataSource(core.configPreferences()),
            SubscriptionCommonLocalDataSource(database.subscriptionStatusDao(), database.subscriptionConfigDao(), core.getSubscriptionIntroPrefs()),
            LoginRemoteDataSource(core.getRetrofit().create(LoginApi::class.java)),
        )
        // The edit is later compared as a whole, so every field must survive the round trip
        // through the server.
        val edit = UserProfileData("Asha", "https://example.com/asha.png", "1990-04-12", "female")
        assertEquals("Asha", resultOf(UpdateProfileUseCase(dataSources, Dispatchers.IO)(edit)).name)

        // Clears the local user, so the user present after the fetch must have been stored by it.
        login.setUser(null)
        val fetch = GetUserProfileUseCase(dataSources, SubscriptionTracker(ScreenInfo("Profile", "Profile", null)), Dispatchers.IO)
        // The fetched profile must equal the edit field for field.
        assertEquals(edit, resultOf(fetch(UserProfileRequestParam(shouldFetch = true, shouldFetchSubsData = false))))
        assertEquals("1990-04-12", login.getUser()?.dob)
    }
}
