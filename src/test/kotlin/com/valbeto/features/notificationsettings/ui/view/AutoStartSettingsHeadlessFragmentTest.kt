/*
 * Opens the autostart settings deep link from a plain start destination added to the app's nav
 * graph. The test expects the headless screen to start the maker's autostart activity and pop back
 * to that start destination.
 */
package com.valbeto.features.notificationsettings.ui.view

import android.content.ComponentName
import android.net.Uri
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
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The phone maker's autostart settings, opened by their deep link from a screen of the app's nav graph */
@RunWith(RobolectricTestRunner::class)
class AutoStartSettingsHeadlessFragmentTest {
    private val app = ApplicationProvider.getApplicationContext<DBApplication>()

    /**
     * Builds an activity with the app theme and puts a NavHostFragment in its content view. It
     * inflates the nav graph, adds a plain Fragment destination as the start, navigates the link,
     * and idles the main looper so the headless screen can act and leave.
     */
    private fun open(): NavController {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        val host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        val nav = host.navController
        val graph = NavInflater(activity, nav.navigatorProvider).inflate(R.xml.nav_graph)
        // The added destination gives the deep link a screen below it to return to.
        graph.addDestination(nav.navigatorProvider.getNavigator(FragmentNavigator::class.java).createDestination().apply {
            id = CALLER
            setClassName(Fragment::class.java.name)
        })
        graph.setStartDestination(CALLER)
        nav.graph = graph
        nav.navigate(Uri.parse("dbapp://settings/autostart/phone/?source=Notification%20Settings"))
        // Runs the pending main-thread work, including the fragment transaction that opens and
        // closes the settings screen.
        shadowOf(Looper.getMainLooper()).idle()
        return nav
    }

    @Test
    fun opensTheMakersAutostartScreenAndLeaves() {
        // Being back on the start destination shows the headless screen popped itself.
        assertEquals(CALLER, open().currentDestination?.id)
        val started = shadowOf(app).nextStartedActivity
        // The started intent must name the maker's autostart activity component exactly.
        assertEquals(ComponentName("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity"), started.component)
    }

    private companion object {
        /**
         * Id of the added start destination; the assertions compare the current destination with
         * it.
         */
        const val CALLER = 0x7f7f0001
    }
}
