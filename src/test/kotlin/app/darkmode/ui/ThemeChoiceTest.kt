/*
 * Checks the dark mode and font size choosers end to end over the core component's ad config,
 * which AppThemeHolder reads through AppThemeLocalDataSource. The dark mode test first subscribes
 * to the home screen's DarkModeUseCase flow on an IO scope and only then saves through
 * DarkModeViewModel, so the flow's second emission carries the change. The font size test saves
 * through one FontSizeViewModel and reads the value back through a new one.
 */
package app.darkmode.ui

import analytics.tracking.EventTracker
import analytics.tracking.SessionEventTracker
import android.os.Looper
import androidx.lifecycle.viewModelScope
import androidx.test.core.app.ApplicationProvider
import app.factory.HomePreferencesHolder
import app.factory.UserConfigPreferences
import app.factory2.DarkModeUseCase
import app.network.result.Result
import app.repo.HomeDataSources
import app.theme.data.AppThemeLocalDataSource
import app.theme.usecase.GetDarkModeUseCase
import app.theme.usecase.GetFontSizeUseCase
import app.theme.usecase.SaveDarkModeUseCase
import app.theme.usecase.SaveFontSizeUseCase
import app.ui.base.ScreenInfo
import app.ui.listeners.FontSizeViewModel
import app.ui.listeners.SaveFontSizeCoroutine
import apptheme.AppThemeHolder
import com.valbeto.DBApplication
import data.remote.update.UpdateApiHolder
import data.remote.update.UserUpdateApi
import ftue.data.FtueLocalDataSource
import ftue.data.FtueSharedPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import onboard.data.OnboardLocalDataSource
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Collections

/** The dark mode and font size choosers' view models, over the reader settings of the app's core component */
@RunWith(RobolectricTestRunner::class)
class ThemeChoiceTest {
    private val app = ApplicationProvider.getApplicationContext<DBApplication>()
    private val core = app.getCoreComponent()
    private val themeHolder = AppThemeHolder(AppThemeLocalDataSource { core.getAdConfig() })
    private val screenInfo = ScreenInfo("Profile", "In App Prompt", null)

    /**
     * Idles the main looper in 10 ms steps for up to five seconds; on timeout it returns quietly,
     * and the assertion after it reports the failure.
     */
    private fun waitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun aChosenDarkModeIsStoredAndTheHomeScreensDarkModeFlowFollowsIt() {
        val homeDataSources = HomeDataSources(
            FtueLocalDataSource(FtueSharedPreferences(app), Dispatchers.IO),
            HomePreferencesHolder(UserConfigPreferences(app)),
            UpdateApiHolder(core.getRetrofit().create(UserUpdateApi::class.java)),
            themeHolder.appThemeLocalDataSource,
            OnboardLocalDataSource({ core.provideOnboardSharedPreference() }, Dispatchers.IO),
            core.provideAuthUidProvider(),
        )
        // Synchronized because the collector adds to it from IO threads while the test thread
        // reads it.
        val emitted = Collections.synchronizedList(mutableListOf<Int>())
        val collecting = CoroutineScope(Dispatchers.IO)
        collecting.launch { DarkModeUseCase(homeDataSources, Dispatchers.IO)(Unit).collect { emitted += (it as Result.Success).data } }
        // Waits for the first value and for a listener on the ad config, so the collector is
        // subscribed before the save below.
        waitUntil { emitted.isNotEmpty() && core.getAdConfig().listeners.isNotEmpty() }

        val viewModel = DarkModeViewModel(SaveDarkModeUseCase(themeHolder, Dispatchers.IO),
            GetDarkModeUseCase(themeHolder, Dispatchers.IO), EventTracker(screenInfo))
        var shown: Int? = null
        viewModel.darkMode.observeForever { shown = it.peekContent() }
        waitUntil { shown != null }
        // The stored dark mode starts at 1.
        assertEquals(1, shown)

        // Runs the save coroutine with mode 2 inside the view model's own scope.
        viewModel.viewModelScope.launch(block = SaveDarkModeCoroutine(viewModel, 2, null))
        waitUntil { emitted.size == 2 }
        // Stops the collector before asserting, so no later emission can change the list.
        collecting.cancel()
        assertEquals(listOf(1, 2), emitted)
        assertEquals(2, core.getAdConfig().darkMode)
    }

    @Test
    fun aChosenFontSizeIsStoredAndAFreshChooserShowsIt() {
        fun chooser() = FontSizeViewModel(SessionEventTracker(screenInfo), GetFontSizeUseCase(themeHolder, Dispatchers.IO),
            SaveFontSizeUseCase(themeHolder, Dispatchers.IO))
        val viewModel = chooser()
        // fontSize stays 0 until the stored size has loaded.
        waitUntil { viewModel.fontSize != 0 }
        assertEquals(1, viewModel.fontSize)
        viewModel.viewModelScope.launch { SaveFontSizeCoroutine(viewModel, 3).save() }
        waitUntil { viewModel.fontSize == 3 }
        assertEquals(3, core.getAdConfig().articleFontSize)

        // A second chooser has to read the size from the config, since it shares nothing with the
        // first view model.
        val reopened = chooser()
        waitUntil { reopened.fontSize != 0 }
        assertEquals(3, reopened.fontSize)
    }
}
