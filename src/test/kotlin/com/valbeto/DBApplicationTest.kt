/*
 * Checks what DBApplication.onCreate sets up. Each test stores a dark-mode value and then calls
 * restart, which starts the ApiServer and runs onCreate again. resetNightMode runs before and
 * after every test, so each one begins from the default night mode. The assertions cover a
 * remote-config flag, the night mode chosen from the stored darkMode, the tracking trigger, and
 * that both the core and the app components' Retrofit clients use server.baseUrl.
 */
package com.valbeto

import androidx.appcompat.app.AppCompatDelegate
import androidx.test.core.app.ApplicationProvider
import app.config.flags.RemoteConfigFlag
import app.features.FeatureRegistry
import com.valbeto.launcher.resetNightMode
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.ApiServer
import trackingsetup.TrackingManager

@RunWith(RobolectricTestRunner::class)
class DBApplicationTest {
    private val server = ApiServer()
    private val app = ApplicationProvider.getApplicationContext<DBApplication>()

    @Before
    fun start() = resetNightMode()

    @After
    fun stop() {
        server.stop()
        resetNightMode()
    }

    /** The process starts again with the stand-in server up and a dark mode chosen earlier */
    private fun restart() {
        server.startForApp()
        app.onCreate()
    }

    @Test
    fun theStartSetsUpFlagsThemeTrackingAndTheCoreComponent() {
        // The value is written before restart so that onCreate reads it. The asserts in this file
        // map 2 to MODE_NIGHT_YES, 3 to MODE_NIGHT_NO and 1 to MODE_NIGHT_FOLLOW_SYSTEM.
        app.getCoreComponent().provideAppThemeSharedPreferences().darkMode = 2
        restart()

        assertEquals("none", FeatureRegistry.resolve(RemoteConfigFlag.InAppUpdateTypeFlag))
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        val trigger = TrackingManager.trackingTrigger
        assertTrue(trigger.isMixPanelInitialized)
        assertNotNull(trigger.firebaseAnalytics)
        assertNotNull(trigger.engagementApi)
        // Both components must point at the local server. The epaper and QR tests depend on this
        // to reach it.
        assertEquals(server.baseUrl, app.getCoreComponent().provideRetrofit().baseUrl().toString())
        assertEquals(server.baseUrl, app.getAppComponent().provideRetrofit().baseUrl().toString())
    }

    @Test
    fun offTurnsNightModeOffAndAnyOtherStoredModeFollowsTheSystem() {
        app.getCoreComponent().provideAppThemeSharedPreferences().darkMode = 3
        restart()
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode())

        // Storing a new value and restarting replaces the night mode set by the previous restart.
        // The earlier mode does not persist.
        app.getCoreComponent().provideAppThemeSharedPreferences().darkMode = 1
        restart()
        assertEquals(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, AppCompatDelegate.getDefaultNightMode())
    }
}
