/*
 * Drives the GPS location screen inside LocationScreens, which opens the location controller link
 * and waits until it routes to the GPS screen. Each test must start the server, prepare the
 * device, start the app, set up a test WorkManager and grant fine location before any screen
 * exists. deviceAt must also run before openGpsScreen, so the simulated fix and the geocoder's
 * addresses are in place when the button is tapped. One test follows the resolved city to the
 * shown text, the server, the local database and the caller's result. The other turns location off
 * and expects a skip with nothing chosen.
 */
package com.valbeto.features.locationselection.ui

import android.Manifest
import android.location.LocationManager
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.work.testing.WorkManagerTestInitHelper
import app.database.AppContextModule
import app.database.DatabaseModule
import com.bhaskar.divyamarathi.R
import com.valbeto.DBApplication
import kotlinx.coroutines.runBlocking
import migration.MigrationHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.ApiServer
import server.Locations

/** The GPS flow, opened by the location controller when no state is chosen yet */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [SetGeocoder::class])
class GpsSelectionFragmentTest {
    private val server = ApiServer()
    private val app = ApplicationProvider.getApplicationContext<DBApplication>()

    @Before
    fun start() {
        // The server is started before app.onCreate, so it is already up when the app starts.
        server.startForApp()
        // Must run before app.onCreate, because the app's start binds the sessions service that
        // this prepares.
        LocationScreens.device()
        app.onCreate()
        // Runs after onCreate, so the app's background work goes through a test WorkManager.
        WorkManagerTestInitHelper.initializeTestWorkManager(app)
        // The permission is granted before any screen opens, so the GPS screen can read the
        // simulated fix.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
    }

    @After
    fun stop() = server.stop()

    private fun openGpsScreen(): Pair<LocationScreens, GpsSelectionFragment> {
        val screens = LocationScreens("dbapp://location/locationcontroller/?source=Profile")
        // With no state chosen yet, the controller link sends the user on to the GPS screen.
        screens.waitUntil { screens.nav.currentDestination?.id == R.id.gpsSelectionFragment }
        val gps = screens.current() as GpsSelectionFragment
        // The tap only starts the lookup; the tests then poll for its effects instead of checking
        // right away.
        gps.requireView().findViewById<View>(R.id.btn_choose_gps_location).performClick()
        return screens to gps
    }

    @Test
    fun theSetLocationResolvesToItsCityWhichIsStoredSentAndReturnedToTheCaller() {
        LocationScreens.deviceAt("Pune", "Maharashtra")
        val (screens, gps) = openGpsScreen()

        val shown = gps.requireView().findViewById<TextView>(R.id.tv_location)
        // The text fills in only after the geocoder answers. The expected value joins the city and
        // state that deviceAt gave the address.
        screens.waitUntil { shown.text.isNotEmpty() }
        assertEquals("Pune, Maharashtra", shown.text.toString())
        val user = server.state.user(app.getCoreComponent().provideAuthUidProvider().getUid())!!
        // The server holds the city the app posted under the user's chosen cities.
        assertEquals(listOf(102L), Locations.chosen(user, "cities"))
        // A second DatabaseModule over the app's context reads the same database the app wrote to.
        val cities = DatabaseModule(AppContextModule(app), MigrationHolder(1)).cityDataDao()
        // Storing can finish after the server call, so the local ids are polled.
        screens.waitUntil { runBlocking { cities.getSelectedIds() } == listOf(102L) }

        gps.requireView().findViewById<View>(R.id.btn_done).performClick()
        screens.waitUntil { screens.nav.currentDestination?.id == LocationScreens.CALLER }
        // The result is read from the CALLER entry's saved state, where the finished screens leave
        // it.
        assertEquals("rajya_selection_success", screens.callerResult())
    }

    @Test
    fun withLocationOffTheUserChoosesByHand() {
        LocationScreens.deviceAt("Pune", "Maharashtra")
        // Location is turned off after the fix is simulated, so the screen sees location as
        // disabled.
        shadowOf(app.getSystemService(LocationManager::class.java)).setLocationEnabled(false)
        val (screens, _) = openGpsScreen()

        // No further tap is needed: the screen returns to the caller on its own.
        screens.waitUntil { screens.nav.currentDestination?.id == LocationScreens.CALLER }
        assertEquals("rajya_selection_skipped", screens.callerResult())
        val user = server.state.user(app.getCoreComponent().provideAuthUidProvider().getUid())
        // Nothing was posted, so the server may have no user at all; a missing user counts as an
        // empty list.
        assertEquals(emptyList<Long>(), user?.let { Locations.chosen(it, "cities") }.orEmpty())
    }
}
