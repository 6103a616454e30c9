/*
 * Opens the notification permission prompt and the headless request from a plain start destination
 * added to the app's nav graph. The permission answer is delivered by calling the app's
 * PermissionFragment directly. The prompt test clears the onboarding and granted flags, taps
 * continue, grants, and expects a return to the start with the prompt's result key. The headless
 * test denies and expects a return plus the phone settings link, taken from the activity's or the
 * application's shadow. A server is started and onCreate runs before each test.
 */
package com.valbeto.features.notificationsettings.ui.view

import android.Manifest
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.NavInflater
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import com.bhaskar.divyamarathi.R
import com.valbeto.DBApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import permissions.PermissionFragment
import server.ApiServer

/** The notification permission screens, opened by their deep links from a screen of the app's nav graph */
@RunWith(RobolectricTestRunner::class)
class NotificationPermissionPromptFragmentTest {
    private val server = ApiServer()
    private val app = ApplicationProvider.getApplicationContext<DBApplication>()
    /**
     * Both lateinit fields are set by open, so every test must call open before answer or
     * resultKey.
     */
    private lateinit var activity: FragmentActivity
    private lateinit var nav: NavController

    @Before
    fun start() {
        server.startForApp()
        app.onCreate()
    }

    /**
     * Only the server is stopped after each test.
     */
    @After
    fun stop() = server.stop()

    /**
     * Sets up the same start destination and deep-link navigation as the autostart test, but keeps
     * the activity and controller in fields.
     */
    private fun open(link: String) {
        activity = Robolectric.buildActivity(FragmentActivity::class.java).also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        val host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        nav = host.navController
        val graph = NavInflater(activity, nav.navigatorProvider).inflate(R.xml.nav_graph)
        graph.addDestination(nav.navigatorProvider.getNavigator(FragmentNavigator::class.java).createDestination().apply {
            id = CALLER
            setClassName(Fragment::class.java.name)
        })
        graph.setStartDestination(CALLER)
        nav.graph = graph
        nav.navigate(Uri.parse(link))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Idles the main looper every 20 ms for up to 10 s; the final assert makes a timeout fail the
     * test.
     */
    private fun waitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(done())
    }

    /** Answers the system request that the screen made through the app's permission fragment */
    private fun answer(grant: Int) {
        // The cast fails the test if the screen has not added the permission fragment under its
        // tag.
        val request = activity.supportFragmentManager.findFragmentByTag(PermissionFragment.TAG) as PermissionFragment
        // The permission is granted in the shadow only for a granted answer, so later permission
        // checks agree with the result.
        if (grant == PackageManager.PERMISSION_GRANTED) shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // The request fragment's own requestCode is passed, so the result matches its pending
        // request.
        request.onRequestPermissionsResult(request.requestCode, arrayOf(Manifest.permission.POST_NOTIFICATIONS), intArrayOf(grant))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Reads the "result" bundle from the current back stack entry's saved state and its key
     * string; null if no result was set.
     */
    private fun resultKey() = (nav.currentBackStackEntry!!.savedStateHandle.get<Bundle>("result"))?.getString("navigation_result_key")

    @Test
    fun thePromptRecordsItIsShownAndAGrantFromItThenReturnsDone() {
        val core = app.provideCoreComponent()
        // Clears both flags, so the waits below can only pass once the screen sets them.
        core.provideOnboardSharedPreference().isNotificationPermissionShown = false
        core.provideNotificationBannerPromptSharedPreferences().notificationPermissionGranted = false
        open("dbapp://permission/notification/prompt/?onBoardCompleted=true&shouldOpenRajyaTab=false&source=Home")
        assertTrue(nav.currentDestination?.id == R.id.notificationPermissionPromptFragment)

        activity.findViewById<android.view.View>(R.id.btn_continue).performClick()
        // Tapping continue marks the prompt as shown before the permission answer arrives.
        waitUntil { core.provideOnboardSharedPreference().isNotificationPermissionShown }
        answer(PackageManager.PERMISSION_GRANTED)
        waitUntil { core.provideNotificationBannerPromptSharedPreferences().notificationPermissionGranted }
        // After the grant, the prompt has popped back to the start destination.
        assertEquals(CALLER, nav.currentDestination?.id)
        assertEquals("notification_permission_prompt_done", resultKey())
    }

    @Test
    fun theHeadlessRequestPermanentlyDeniedLeavesAndOpensThePhoneSettings() {
        open("dbapp://permission/notification/?source=Notification%20Settings")
        // A denial with no prior prompt is treated here as permanent, so the screen leaves and
        // opens settings.
        answer(PackageManager.PERMISSION_DENIED)
        assertEquals(CALLER, nav.currentDestination?.id)
        // The settings link may be started on the activity or the application, so both shadows are
        // checked.
        val opened = shadowOf(activity).nextStartedActivity ?: shadowOf(app).nextStartedActivity
        assertEquals("exampleapp://settings/phone/?source=Notification%20Settings", opened.dataString)
    }

    private companion object {
        const val CALLER = 0x7f7f0001
    }
}
