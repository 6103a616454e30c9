/*
 * Each test builds its own setup through openCitySelection. That setup starts an ApiServer, sets
 * the device through LocationScreens, runs onCreate again and installs a test WorkManager. It then
 * seeds two states in the local database and opens the location controller with
 * openCityIfRajyaSelected=true, waiting until city selection lists cities. The tests then do one
 * of three things: search for a city, choose it and submit it; pick past the server's limit; or
 * choose a city from a GPS address found through the SetGeocoder shadow. @After clears city and
 * state selections in the database and stops the server.
 */
package com.valbeto.features.locationselection.ui

import android.Manifest
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.WorkManagerTestInitHelper
import app.database.AppContextModule
import app.database.DatabaseModule
import app.settings4.SettingsPreferences
import com.bhaskar.divyamarathi.R
import com.valbeto.DBApplication
import com.valbeto.features.locationselection.data.CityData
import com.valbeto.launcher.texts
import com.valbeto.libraries.appcoredatabase.city.RajyaDataEntity
import com.valbeto.libraries.core.userConfig.work.UpdateUserConfigWorker
import kotlinx.coroutines.runBlocking
import migration.MigrationHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.ApiServer
import server.Locations

/** The location controller with a state chosen opens city selection: search, a city chosen, posted, stored, and the result mapped back to the caller */
@RunWith(RobolectricTestRunner::class)
class CitySelectionFragmentTest {
    private val server = ApiServer()
    private val app = ApplicationProvider.getApplicationContext<DBApplication>()
    /**
     * The database is lazy, so it is opened on first use, which happens in openCitySelection after
     * app.onCreate.
     */
    private val database by lazy { DatabaseModule(AppContextModule(app), MigrationHolder(1)) }
    private val cities by lazy { database.cityDataDao() }

    @After
    fun stop() {
        // Without this, the next test would find cities and a state still chosen in the same
        // database.
        runBlocking { cities.clearCitySelection(); database.rajyaDataDao().clearSelection() }
        server.stop()
    }

    /** The location controller opened from the profile with a state chosen, on the city selection it leads to */
    private fun openCitySelection(): LocationScreens {
        server.startForApp()
        LocationScreens.device()
        app.onCreate()
        WorkManagerTestInitHelper.initializeTestWorkManager(app)
        runBlocking {
            // Any city left chosen is cleared before the controller opens, so the list starts with
            // none selected.
            cities.clearCitySelection()
            // Two states are stored, and only the first is expected to count as chosen, as the
            // stateId check below relies on.
            database.rajyaDataDao().insertRajyaData(RajyaDataEntity(1, "Maharashtra", "Maharashtra", 1, true, true, 5))
            database.rajyaDataDao().insertRajyaData(RajyaDataEntity(3, "Gujarat", "Gujarat", 1, false, false, 2))
        }
        val screens = LocationScreens("dbapp://location/locationcontroller/?source=Profile&openCityIfRajyaSelected=true")
        // This waits both for the destination and for the fragment's view, because the tests read
        // views straight away.
        screens.waitUntil { screens.nav.currentDestination?.id == R.id.citySelectionFragment && screens.current()?.view != null }
        // The adapter must hold more than one city before a test searches or picks.
        screens.waitUntil { (screens.current() as CitySelectionFragment).listRecyclerViewAdapter.currentList.size > 1 }
        return screens
    }

    @Test
    fun withAStateChosenACitySearchedAndChosenIsPostedStoredAndReturnedToTheCaller() {
        val screens = openCitySelection()
        val fragment = screens.current() as CitySelectionFragment
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.recycler_view_all_cities)
        // Only the chosen state's cities, not those of a state stored but not chosen
        assertEquals(setOf(1L), fragment.listRecyclerViewAdapter.currentList.map(CityData::stateId).toSet())

        // The last city is chosen, so the search has to narrow the list down to it.
        val wanted = fragment.listRecyclerViewAdapter.currentList.last()
        fragment.requireView().findViewById<EditText>(R.id.edit_text_search).apply { requestFocus(); setText(wanted.nameEn) }
        // Searching by its English name must leave exactly that city's id.
        screens.waitUntil { fragment.listRecyclerViewAdapter.currentList.map(CityData::id) == listOf(wanted.id) }
        // The view holder at position 0 may only exist after a layout pass, so it is awaited.
        screens.waitUntil { list.findViewHolderForAdapterPosition(0) != null }
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        screens.waitUntil { wanted.id in runBlocking { cities.getSelectedIds() } }
        // The test waits for item animations to end, so texts(list) does not read rows still
        // leaving the list.
        screens.waitUntil { !list.isAnimating }
        // After the pick only that row shows, with its name followed by a space.
        assertEquals(listOf("${wanted.name} "), texts(list))

        fragment.requireView().findViewById<android.view.View>(R.id.btn_submit).performClick()
        screens.waitUntil { screens.nav.currentDestination?.id == LocationScreens.CALLER }
        // The caller receives the success key even though a city, not a state, was submitted.
        assertEquals("rajya_selection_success", screens.callerResult())
        val user = server.state.user(app.getCoreComponent().provideAuthUidProvider().getUid())!!
        assertTrue(wanted.id in Locations.chosen(user, "cities"))
        // The work is found by a tag equal to UpdateUserConfigWorker's simple name, and single()
        // requires exactly one such work, still ENQUEUED.
        val work = WorkManager.getInstance(app).getWorkInfosByTag(UpdateUserConfigWorker::class.java.simpleName).get()
        assertEquals(WorkInfo.State.ENQUEUED, work.single().state)
    }

    @Test
    fun aCityPickedPastTheServersLimitIsNotChosenAndTheLimitIsShown() {
        val screens = openCitySelection()
        val fragment = screens.current() as CitySelectionFragment
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.recycler_view_all_cities)
        // The limit arrives from the server's settings, so it is awaited before any pick.
        screens.waitUntil { SettingsPreferences(app).citySelectionLimit == 3 }
        fun pickAnother() {
            // This is the index of the first unselected city, so each call picks a new one; its
            // view holder is awaited because it may need a layout pass first.
            val next = fragment.listRecyclerViewAdapter.currentList.indexOfFirst { !it.selected }
            screens.waitUntil { list.findViewHolderForAdapterPosition(next) != null }
            list.findViewHolderForAdapterPosition(next)!!.itemView.performClick()
        }
        // Each pick is awaited until the stored count matches, so the fourth pick meets a full
        // selection.
        for (chosen in 1..3) {
            pickAnother()
            screens.waitUntil { runBlocking { cities.getSelectedIds() }.size == chosen }
        }
        pickAnother()
        // The message is searched for anywhere in the window's decor view, not only in the
        // fragment.
        screens.waitUntil { "You can choose up to 3 cities" in texts(screens.activity.window.decorView) }
        // The refused pick leaves the count at the limit.
        assertEquals(3, runBlocking { cities.getSelectedIds() }.size)
    }

    @Test
    @Config(shadows = [SetGeocoder::class])
    fun aGpsAddressFoundOnTheScreenChoosesItsCityAndShowsIt() {
        val screens = openCitySelection()
        val fragment = screens.current() as CitySelectionFragment
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // The device location is set after the permission, and the GPS tap then resolves that
        // address through the SetGeocoder shadow.
        LocationScreens.deviceAt("Pune", "Maharashtra")
        fragment.requireView().findViewById<android.view.View>(R.id.text_view_gps).performClick()

        // 102 is the id the test expects for Pune, and it must be the only selected city.
        screens.waitUntil { runBlocking { cities.getSelectedIds() } == listOf(102L) }
        assertEquals("Pune, Maharashtra", fragment.requireView().findViewById<TextView>(R.id.txt_view_empty_msg).text.toString())
    }
}
