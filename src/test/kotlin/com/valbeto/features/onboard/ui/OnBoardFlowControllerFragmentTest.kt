/*
 * Tests onboarding from its deep link for a user who is not yet onboarded.
 * `openOnboardingAndPress` gets the flow to the location step. Each test then takes a different
 * location route, and all end at the notification step, `grantNotificationsAtTheirPrompt`. The
 * controller starts each next step as a link, and `awaitLinkStarted` returns it. The test hands
 * that intent back to the activity with `newIntent`, which keeps the flow moving. The tests also
 * check that the home feed link starts, that `onBoardingDone` is set and, for the route chosen by
 * hand, the city stored on the fake server.
 */
package com.valbeto.features.onboard.ui

import android.Manifest
import android.content.pm.PackageManager
import android.location.LocationManager
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.database.TestDatabases
import com.bhaskar.divyamarathi.R
import com.valbeto.features.locationselection.ui.CitySelectionFragment
import com.valbeto.features.locationselection.ui.GpsSelectionFragment
import com.valbeto.features.locationselection.ui.RajyaSelectionFragment
import com.valbeto.features.notificationsettings.ui.view.NotificationPermissionPromptFragment
import com.valbeto.launcher.RunningApp
import com.valbeto.ui.MainActivity
import com.valbeto.launcher.awaitHome
import com.valbeto.launcher.awaitLinkStarted
import com.valbeto.launcher.launchMainActivity
import com.valbeto.launcher.openLink
import com.valbeto.launcher.runUntil
import com.valbeto.launcher.shownFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import permissions.PermissionFragment
import server.Locations

/**
 * Onboarding from its link for a user whom the server detects in India: the location step (left by hand,
 * the device's location being off, or a state and city chosen by hand), then the notification permission
 * step, then onboarding marked done and the home feed opened in its place.
 */
@RunWith(RobolectricTestRunner::class)
class OnBoardFlowControllerFragmentTest {
    @get:Rule
    val running = RunningApp()

    @After
    fun close() = TestDatabases.close()

    /** Onboarding opened by its link for a user not yet onboarded, and [button] pressed on its location step */
    private fun openOnboardingAndPress(button: Int): ActivityController<MainActivity> {
        // Home is reached before the flag is cleared. Clearing it sooner could send the launch
        // itself into onboarding.
        val controller = launchMainActivity().awaitHome()
        val activity = controller.get()
        running.app.getCoreComponent().getGateway().onBoardingDone = false
        controller.openLink("dbapp://onboard/controller/?source=App%20Launch")
        // The controller starts the location step as a link. Delivering it as a new intent shows
        // the GPS selection screen.
        controller.newIntent(controller.awaitLinkStarted("dbapp://location/gpsselection/"))
        runUntil { activity.shownFragment<GpsSelectionFragment>()?.view != null }
        activity.shownFragment<GpsSelectionFragment>()!!.requireView().findViewById<View>(button).performClick()
        return controller
    }

    @Test
    fun theLocationAndNotificationStepsRunAndOnboardingIsMarkedDone() {
        val app = running.app
        // The permission is granted but location services are off. The GPS choice then cannot get
        // a location, and the flow must still reach the notification step.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).setLocationEnabled(false)
        val preferences = app.getCoreComponent().getGateway()
        val controller = openOnboardingAndPress(R.id.btn_choose_gps_location)

        controller.grantNotificationsAtTheirPrompt()

        val home = controller.awaitLinkStarted("dbapp://newsfeed/")
        // The home feed link carries `popUpId` naming the onboarding controller's destination.
        // Without the extra, the read falls back to 0 and the assertion fails.
        assertEquals(R.id.navigation_onboard_flow_controller, home.getIntExtra("popUpId", 0))
        // The flag is written after the feed link starts, so the test polls for it.
        runUntil { preferences.onBoardingDone }
    }

    @Test
    fun aStateAndCityChosenByHandAreSavedAndOnboardingIsMarkedDone() {
        val preferences = running.app.getCoreComponent().getGateway()
        val controller = openOnboardingAndPress(R.id.btn_choose_self_location)
        val activity = controller.get()
        runUntil { activity.shownFragment<RajyaSelectionFragment>()?.view != null }
        val states = activity.shownFragment<RajyaSelectionFragment>()!!
        val grid = states.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // Two conditions must hold before the click: the adapter's list must contain the state,
        // and the grid must have attached children. Otherwise the holder lookup below would return
        // null.
        runUntil { states.listRecyclerViewAdapter.currentList.any { it.nameEn == "Madhya Pradesh" } && grid.childCount > 0 }
        // Unlike the city list, the grid is not scrolled. The state's holder must already be bound
        // at its adapter index.
        grid.findViewHolderForAdapterPosition(states.listRecyclerViewAdapter.currentList.indexOfFirst { it.nameEn == "Madhya Pradesh" })!!.itemView.performClick()
        val submitState = states.requireView().findViewById<View>(R.id.btn_submit)
        // Submit is enabled only once a state is selected.
        runUntil { submitState.isEnabled }
        submitState.performClick()
        controller.newIntent(controller.awaitLinkStarted("dbapp://location/cityselection/"))
        runUntil { activity.shownFragment<CitySelectionFragment>()?.view != null }
        val cities = activity.shownFragment<CitySelectionFragment>()!!
        val list = cities.requireView().findViewById<RecyclerView>(R.id.recycler_view_all_cities)
        runUntil { cities.listRecyclerViewAdapter.currentList.any { it.nameEn == "Bhopal" } && list.childCount > 0 }
        val position = cities.listRecyclerViewAdapter.currentList.indexOfFirst { it.nameEn == "Bhopal" }
        // The city may lie beyond the laid-out rows. Scrolling first and waiting for its holder
        // gives the click a view to land on.
        list.scrollToPosition(position)
        runUntil { list.findViewHolderForAdapterPosition(position) != null }
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        // The selection is confirmed from the adapter's model before Submit is pressed.
        runUntil { cities.listRecyclerViewAdapter.currentList.first { it.nameEn == "Bhopal" }.selected }
        cities.requireView().findViewById<View>(R.id.btn_submit).performClick()

        controller.grantNotificationsAtTheirPrompt()
        controller.awaitLinkStarted("dbapp://newsfeed/")
        runUntil { preferences.onBoardingDone }
        // The fake server must record exactly one city for this user, the id the test expects for
        // the chosen city.
        assertEquals(listOf(201L), Locations.chosen(running.server.state.user(running.app.getCoreComponent().provideAuthUidProvider().getUid()!!)!!, "cities"))
    }
}

/** Onboarding's notification step: its prompt opened, continued, and the permission that it asks for granted */
internal fun ActivityController<MainActivity>.grantNotificationsAtTheirPrompt() {
    val activity = get()
    // Delivers the notification prompt's link to the activity, as the location step did with its
    // own link.
    newIntent(awaitLinkStarted("dbapp://permission/notification/prompt/"))
    runUntil { activity.shownFragment<NotificationPermissionPromptFragment>()?.view != null }
    activity.shownFragment<NotificationPermissionPromptFragment>()!!.requireView().findViewById<View>(R.id.btn_continue).performClick()
    // Continue adds a `PermissionFragment` under its tag to ask for the permission. The lookup
    // waits for it to appear.
    runUntil { activity.supportFragmentManager.findFragmentByTag(PermissionFragment.TAG) != null }
    val request = activity.supportFragmentManager.findFragmentByTag(PermissionFragment.TAG) as PermissionFragment
    // The grant comes before the result, so any check of the permission made while handling the
    // result sees it granted.
    shadowOf(activity.application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    // The result is delivered by hand, with the fragment's own request code, for the one
    // permission it asked for.
    request.onRequestPermissionsResult(request.requestCode, arrayOf(Manifest.permission.POST_NOTIFICATIONS), intArrayOf(PackageManager.PERMISSION_GRANTED))
}
