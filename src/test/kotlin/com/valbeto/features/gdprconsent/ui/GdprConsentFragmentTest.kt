/*
 * Each test instance runs its own ApiServer over a temporary copy of the stub data, in which the
 * detected country value in countries.json is switched. @Before starts that server, runs the
 * application's onCreate again and installs a test WorkManager with the app's configuration;
 * @After stops the server. consentSheet marks onboarding as done, launches the app, and hands back
 * the consent link it starts until GdprConsentFragment is shown. Two tests act on that sheet, one
 * accepting and one rejecting, and read the stored consent state from the gateway preferences. The
 * third starts with onboarding not done and reaches the sheet over the GPS location step.
 */
package com.valbeto.features.gdprconsent.ui

import android.Manifest
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import androidx.work.testing.WorkManagerTestInitHelper
import com.bhaskar.divyamarathi.R
import com.valbeto.DBApplication
import com.valbeto.features.locationselection.ui.GpsSelectionFragment
import com.valbeto.features.notificationsettings.ui.view.NotificationPermissionPromptFragment
import com.valbeto.features.onboard.ui.grantNotificationsAtTheirPrompt
import com.valbeto.launcher.awaitLinkStarted
import com.valbeto.launcher.launchMainActivity
import com.valbeto.launcher.runUntil
import com.valbeto.launcher.shownFragment
import com.valbeto.ui.MainActivity
import java.io.File
import java.time.Duration
import java.nio.file.Files
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import permissions.PermissionFragment
import server.ApiServer

/**
 * An onboarded user whom the server detects in a GDPR country: the app's start asks for consent in a sheet that
 * can't be dismissed; an acceptance is stored, and a confirmed rejection is stored, logs out and leaves
 * back closing the app rather than the sheet. At a first start, onboarding asks for it over its location step.
 */
@RunWith(RobolectricTestRunner::class)
class GdprConsentFragmentTest {
    private val app = ApplicationProvider.getApplicationContext<DBApplication>()
    /**
     * The copy is made for each test instance, so the edit never touches the shared stub
     * directory.
     */
    private val server = ApiServer(Files.createTempDirectory("api-data").toFile().also { data ->
        File("stubs/server/data").copyRecursively(data)
        val countries = File(data, "countries.json")
        // This is a plain text replace. If the stub writes the detected entry in any other form,
        // nothing is replaced and the server keeps its original country.
        countries.writeText(countries.readText().replace("\"detected\": \"+91\"", "\"detected\": \"+44\""))
    })

    @Before
    fun start() {
        server.startForApp()
        // onCreate runs after startForApp, so the app's setup runs with this server already up.
        app.onCreate()
        WorkManagerTestInitHelper.initializeTestWorkManager(app, app.workManagerConfiguration)
    }

    @After
    fun stop() = server.stop()

    private fun consentSheet(): Pair<ActivityController<MainActivity>, GdprConsentFragment> {
        // This is set before launch, so the start takes the path of an onboarded user.
        app.getCoreComponent().getGateway().onBoardingDone = true
        val controller = launchMainActivity()
        // The consent link is started as an intent, and newIntent routes it into the activity.
        controller.newIntent(controller.awaitLinkStarted("dbapp://gdprConsent/dialog/"))
        runUntil { controller.get().shownFragment<GdprConsentFragment>()?.view != null }
        return controller to controller.get().shownFragment<GdprConsentFragment>()!!
    }

    @Test
    fun theStartAsksForConsentAndAnAcceptanceIsStored() {
        val (controller, sheet) = consentSheet()
        // The sheet cannot be cancelled, so the user must answer it.
        assertFalse(sheet.isCancelable)

        sheet.requireView().findViewById<View>(R.id.btn_accept).performClick()
        val preferences = app.getCoreComponent().getGateway()
        // The poll expects state 1 for an acceptance, and the sheet gone as well.
        runUntil { preferences.isGdprConsentState == 1 && controller.get().shownFragment<GdprConsentFragment>() == null }
    }

    @Test
    fun aConfirmedRejectionIsStoredLogsOutAndBackThenClosesTheApp() {
        val (controller, sheet) = consentSheet()
        val login = app.getCoreComponent().getAnalytics()
        // The user is marked logged in first, so the rejection's logout shows up as this flag
        // turning false.
        login.isLoggedInPref = true

        sheet.requireView().findViewById<View>(R.id.btn_reject).performClick()
        // Reject first opens consentDialog; the rejection only counts once that dialog's positive
        // button is clicked.
        runUntil { sheet.consentDialog?.isShowing == true }
        sheet.consentDialog!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The poll expects state 2 for a confirmed rejection, together with the logout.
        runUntil { app.getCoreComponent().getGateway().isGdprConsentState == 2 && !login.isLoggedInPref }
        // The sheet stays non-cancelable after a rejection.
        assertFalse(sheet.isCancelable)

        // A back key sent to the sheet's own dialog is expected to finish the activity at once,
        // which is why no poll comes before the assert.
        sheet.requireDialog().dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        assertTrue(controller.get().isFinishing)
    }

    @Test
    fun aFirstStartAsksForConsentOverTheLocationStepAndOnboardingRunsOnToDone() {
        // The location permission is granted but location is turned off, which is the device state
        // this onboarding location step meets.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).setLocationEnabled(false)
        val preferences = app.getCoreComponent().getGateway()
        preferences.onBoardingDone = false
        val controller = launchMainActivity()
        val activity = controller.get()
        // Onboarding's location step: the location controller routes to the GPS flow while no state is chosen, and
        // asks for consent 200 ms later (the start's own ask, made when the country is known by then, is passed over)
        controller.newIntent(controller.awaitLinkStarted("dbapp://location/locationcontroller/"))
        runUntil { activity.shownFragment<GpsSelectionFragment>()?.view != null }
        // Robolectric's main looper is paused, so the 200 ms delayed consent ask runs only once
        // the clock is moved on by that much.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        // The link's source marks this ask as the one made from onboarding.
        controller.newIntent(controller.awaitLinkStarted("dbapp://gdprConsent/dialog/?source=Onboarding%20Flow"))
        runUntil { activity.shownFragment<GdprConsentFragment>()?.view != null }
        activity.shownFragment<GdprConsentFragment>()!!.requireView().findViewById<View>(R.id.btn_accept).performClick()
        runUntil { preferences.isGdprConsentState == 1 && activity.shownFragment<GdprConsentFragment>() == null }

        // With consent given, the GPS button continues onboarding. Then the notification prompt is
        // granted and the news feed link is started.
        activity.shownFragment<GpsSelectionFragment>()!!.requireView().findViewById<View>(R.id.btn_choose_gps_location).performClick()
        controller.grantNotificationsAtTheirPrompt()
        controller.awaitLinkStarted("dbapp://newsfeed/")
        // The done flag is polled, because it may be stored after the news feed link starts.
        runUntil { preferences.onBoardingDone }
    }
}
