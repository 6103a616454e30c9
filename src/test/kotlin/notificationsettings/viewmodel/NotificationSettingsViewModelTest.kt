/*
 * Drives the notification settings view model end to end against a local API server. Categories
 * load, turning sound off is written to the device's notification settings, and toggling a push
 * category with the server stopped raises an error event. The repository and use cases are built
 * by hand over the core component after a fresh onCreate. Singletons are reset by reflection so
 * their databases open for this run. waitUntil idles the main looper between polls, so main-thread
 * work posted by the IO use cases runs while the test waits.
 */
package notificationsettings.viewmodel

import android.os.Looper
import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import app.database.AppContextModule
import app.database.DatabaseModule
import app.network.result.Result
import app.notification.prefs.NotificationPrefsDatabase
import app.notification.prefs.NotificationPrefsRepository
import app.notification2.AutoStartSettingsPref
import app.notification2.NotificationDependencies
import app.notifications.NotificationListItem
import app.notifications.storage.ContextHolder
import app.notifications.storage.NotificationSettingsProvider
import app.notificationsettings.domain.ChangeLocalSettingsUsecase
import app.notificationsettings.domain.GetNotificationCategoriesUseCase
import app.notificationsettings.domain.ObserveNotificationCategoryUseCase
import app.ui.base.ScreenInfo
import autostart.AutoStartPermissionHelper
import autostart.NotificationSettingsAnalytics
import com.valbeto.DBApplication
import com.valbeto.libraries.notificationsettingsdatabase.NotificationSettingsDatabase
import kotlinx.coroutines.Dispatchers
import migration.MigrationHolder
import network.ApiModule
import notification.NotificationRepository
import notificationsettings.NotificationSettingsApi
import notificationsettings.NotificationSettingsDataSource
import notificationsettings2.NotificationSettingsRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.ApiServer

@RunWith(RobolectricTestRunner::class)
class NotificationSettingsViewModelTest {
    private val server = ApiServer()
    private val app = ApplicationProvider.getApplicationContext<DBApplication>()

    @After
    fun stop() {
        server.stop()
        // The settings database is closed and its instance cleared, and the prefs database's
        // private static instance is nulled by reflection. A later test's lookup then opens a new
        // database instead of getting this closed one.
        NotificationSettingsDatabase.instance?.close()
        NotificationSettingsDatabase.instance = null
        NotificationPrefsDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    private fun waitUntil(done: () -> Boolean) {
        // Polling gives up after ten seconds; the final assertTrue then fails the test if the
        // condition never held.
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            // Robolectric's main looper does not run queued tasks by itself; idling runs them,
            // such as LiveData values posted from background threads.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(done())
    }

    @Test
    fun theSoundToggleIsKeptOnTheDeviceAndReachesTheNotificationsPosted() {
        server.startForApp()
        // Puts an ANDROID_ID into Robolectric's secure settings before the app starts and reads
        // it.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        // Both static instances are cleared before onCreate, so getInstance creates them anew for
        // this test's application instead of returning ones left by an earlier test.
        NotificationRepository::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        NotificationPrefsDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        app.onCreate()
        val core = app.provideCoreComponent()
        val repository = NotificationSettingsRepository(
            app,
            NotificationDependencies(
                NotificationSettingsProvider(ContextHolder(app)).getDatabase(),
                DatabaseModule(AppContextModule(app), MigrationHolder(1)).notificationAutoStartDao(),
                AutoStartSettingsPref(app),
            ),
            NotificationSettingsDataSource(ApiModule(core).create(NotificationSettingsApi::class.java)),
            NotificationPrefsRepository { core.provideOnboardSharedPreference() },
        )
        val viewModel = NotificationSettingsViewModel(
            app,
            GetNotificationCategoriesUseCase(repository, Dispatchers.IO),
            ObserveNotificationCategoryUseCase(repository, Dispatchers.IO),
            ChangeLocalSettingsUsecase(repository, Dispatchers.IO),
            repository,
            NotificationSettingsAnalytics(ScreenInfo("Profile", "Notification Settings", null)),
            AutoStartPermissionHelper(app, Dispatchers.IO),
        )
        // The observed LiveData is kept active by an empty observer for the whole test, so its
        // loading runs and its value keeps updating.
        viewModel.notificationCategories.observeForever { }
        waitUntil { viewModel.notificationCategories.value is Result.Success }
        val items = (viewModel.notificationCategories.value as Result.Success).data
        // single fails unless exactly one category item has type Sound, and that item's info is
        // used as the base for the toggle.
        val sound = items.filterIsInstance<NotificationListItem.CategoryItem>().single { it.categoryInfo.type == "Sound" }.categoryInfo
        assertTrue(NotificationRepository.getInstance(app).getNotificationSettings().soundEnable)

        // The copy with toggleStatus false is what a user switching sound off would send.
        viewModel.postSoundCategoryToggle(sound.copy(toggleStatus = false))
        waitUntil { viewModel.isLoading.value == false }
        // The stored sound setting is read again through the repository singleton, showing the
        // toggle reached the settings the posted notifications use.
        assertEquals(false, NotificationRepository.getInstance(app).getNotificationSettings().soundEnable)

        // a push category the server can't save is reported to the screen
        val category = items.filterIsInstance<NotificationListItem.CategoryItem>().first { it.categoryInfo.type == "Category" }.categoryInfo
        // With the server stopped, the category update request cannot succeed.
        server.stop()
        // Inverting the current status sends a real change whichever way the category started.
        viewModel.postNotificationCategoryToggle(category.copy(toggleStatus = !category.toggleStatus))
        waitUntil { viewModel.errorEvent.value != null }
    }
}
