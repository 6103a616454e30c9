/*
 * Builds NotificationSettingsRepository from the settings database, an auto-start DAO and its
 * preference, the settings API pointed at ApiServer, and the onboarding preferences. It lists the
 * categories and turns Sports off through ObserveNotificationCategoryUseCase. Reading the list
 * again must show Sports off. The same is then tried with Breaking news, which must return an
 * Error and stay on. The settings database singleton is closed and cleared after the test.
 */
package app.notificationsettings.domain

import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import app.database.AppContextModule
import app.database.DatabaseModule
import app.network.result.Result
import app.notification.prefs.NotificationPrefsRepository
import app.notification2.AutoStartSettingsPref
import app.notification2.NotificationDependencies
import app.notifications.NotificationListItem
import app.notifications.storage.ContextHolder
import app.notifications.storage.NotificationSettingsProvider
import com.valbeto.DBApplication
import com.valbeto.libraries.notificationsettingsdatabase.NotificationSettingsDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import migration.MigrationHolder
import network.ApiModule
import notificationsettings.NotificationSettingsApi
import notificationsettings.NotificationSettingsDataSource
import notificationsettings2.NotificationSettingsRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.ApiServer

@RunWith(RobolectricTestRunner::class)
class NotificationCategoriesTest {
    private val server = ApiServer()
    private val app = ApplicationProvider.getApplicationContext<DBApplication>()

    @After
    fun stop() {
        server.stop()
        // The instance is closed and nulled, so a later test reopens the database instead of
        // reusing a closed one.
        NotificationSettingsDatabase.instance?.close()
        NotificationSettingsDatabase.instance = null
    }

    private fun repository(): NotificationSettingsRepository {
        val core = app.provideCoreComponent()
        return NotificationSettingsRepository(
            app,
            NotificationDependencies(
                NotificationSettingsProvider(ContextHolder(app)).getDatabase(),
                DatabaseModule(AppContextModule(app), MigrationHolder(1)).notificationAutoStartDao(),
                AutoStartSettingsPref(app),
            ),
            NotificationSettingsDataSource(ApiModule(core).create(NotificationSettingsApi::class.java)),
            NotificationPrefsRepository { core.provideOnboardSharedPreference() },
        )
    }

    /**
     * Fetches the list again and maps each category's English name to its toggle. filterIsInstance
     * skips the header items.
     */
    private fun toggles(repository: NotificationSettingsRepository) = runBlocking {
        // first with a predicate skips Loading and Error emissions and stops collecting once a
        // Success arrives.
        val list = GetNotificationCategoriesUseCase(repository, Dispatchers.IO)(Unit).first { it is Result.Success } as Result.Success
        list.data.filterIsInstance<NotificationListItem.CategoryItem>().associate { it.categoryInfo.engName to it.categoryInfo.toggleStatus }
    }

    @Test
    fun aToggleIsSavedOnTheServerAndTheListShowsItAndAFixedCategoryRefusesIt() {
        // The server is started and the device id written before app.onCreate, so the core
        // component is built against both.
        server.startForApp()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        app.onCreate()
        val repository = repository()
        val first = runBlocking { GetNotificationCategoriesUseCase(repository, Dispatchers.IO)(Unit).first { it is Result.Success } as Result.Success }
        // The list opens with a News header before any category item.
        assertEquals(NotificationListItem.Header("News"), first.data.first())
        // single also fails unless exactly one item is named Sports.
        val sports = first.data.filterIsInstance<NotificationListItem.CategoryItem>().single { it.categoryInfo.engName == "Sports" }.categoryInfo
        assertTrue(sports.toggleStatus)

        // Sends a copy with the toggle off. Skipping Loading leaves the outcome, either Success or
        // Error.
        val saved = runBlocking { ObserveNotificationCategoryUseCase(repository, Dispatchers.IO)(sports.copy(toggleStatus = false)).first { it !is Result.Loading } }
        assertTrue(saved is Result.Success)
        // The fresh list shows Sports off, so the saved change is what the repository reads back.
        assertEquals(false, toggles(repository)["Sports"])

        // Taken from the first list, so its other fields are as they were before any change.
        val breaking = first.data.filterIsInstance<NotificationListItem.CategoryItem>().single { it.categoryInfo.engName == "Breaking news" }.categoryInfo
        val refused = runBlocking { ObserveNotificationCategoryUseCase(repository, Dispatchers.IO)(breaking.copy(toggleStatus = false)).first { it !is Result.Loading } }
        // The refusal comes back as Result.Error, and the list read afterwards still shows the
        // toggle on.
        assertTrue(refused is Result.Error)
        assertEquals(true, toggles(repository)["Breaking news"])
    }
}
