/*
 * Opens the notification centre through its deep link in a launched main activity and follows one
 * user path through it. The list fills with three notified stories, and the permission nudge goes
 * away once notifications are granted and the activity resumes. Tapping the third row marks its
 * stored notification as selected and starts the story with its tracking extras, and the toolbar
 * menu leads to the notification settings. Each step waits with runUntil because loading, storage
 * and navigation finish asynchronously.
 */
package com.valbeto.notificationcenter.ui

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.database.AppContextModule
import app.database.DatabaseModule
import com.bhaskar.divyamarathi.R
import com.valbeto.launcher.RunningApp
import com.valbeto.launcher.launchMainActivity
import com.valbeto.launcher.openLink
import com.valbeto.launcher.runUntil
import com.valbeto.launcher.shownFragment
import com.valbeto.libraries.notificationsettingsdatabase.NotificationSettingsDatabase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import migration.MigrationHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The notification centre, opened by its deep link in the app's main activity */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp")
class NotificationCenterFragmentTest {
    @get:Rule
    val running = RunningApp()
    /**
     * The custom getter reads the rule's application on every use instead of capturing it when the
     * test object is built.
     */
    private val app get() = running.app

    @After
    fun stop() {
        // The settings database sits in a shared static instance, so the instance is both closed
        // and cleared; otherwise a later test could find this test's closed database there.
        NotificationSettingsDatabase.instance?.close()
        NotificationSettingsDatabase.instance = null
    }

    @Test
    fun theCentreListsTheNotifiedStoriesNudgesUntilNotificationsAreAllowedATapMarksOneReadAndOpensItAndItsMenuOpensTheSettings() {
        val controller = launchMainActivity()
        val activity = controller.get()
        controller.openLink("dbapp://notification/notificationcenter/?source=Feed")
        // Navigation completes asynchronously, so the test waits first for the destination and
        // then for the fragment's view before it touches any view.
        runUntil { activity.navController.currentDestination?.id == R.id.notificationCenterFragment }
        runUntil { activity.shownFragment<NotificationCenterFragment>()?.view != null }
        val centre = activity.shownFragment<NotificationCenterFragment>()!!

        fun list() = centre.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // This reads the description text of each row currently attached to the RecyclerView, so
        // it counts laid-out children, not adapter items; it gives an empty list while the list is
        // missing.
        fun texts() = list()?.let { l -> (0 until l.childCount).map { l.getChildAt(it).findViewById<TextView>(R.id.desc_tv).text.toString() } }.orEmpty()
        // The tall screen from the class's Config qualifier leaves room for the three rows to be
        // attached together.
        runUntil { texts().size == 3 }
        assertEquals("Shares rise for a third day as banks gain", texts().first())
        // notifications not allowed yet: the nudge shows until the permission is granted
        val nudge = centre.requireView().findViewById<android.view.View>(R.id.notification_permission_nudge_layout)
        assertTrue(nudge.isShown)
        shadowOf(app).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
        // Granting the permission alone changes no view, so the pause and resume give the fragment
        // a new resume in which to read the permission again.
        controller.pause().resume()
        runUntil { !nudge.isShown }

        // The third attached row, at index 2, holds the notification with ntid nc-101.
        list()!!.getChildAt(2).performClick()
        // This is a separate DatabaseModule over the same application context, used to read back
        // the row that the tap updated.
        val dao = DatabaseModule(AppContextModule(app), MigrationHolder(1)).newsFeedNotificationDao()
        // first() takes the flow's current list, and single requires exactly one stored
        // notification with that ntid.
        runUntil { runBlocking { dao.getNewsFeedNotifications().first() }.single { it.ntid == "nc-101" }.selected == true }
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals("Notification Section", opened.getStringExtra("source"))
        assertTrue(opened.getStringExtra("db_metadata")!!.contains("\"storyId\":\"1001\""))

        // performIdentifierAction runs the menu item as a tap would, without the overflow menu
        // being shown.
        centre.requireView().findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.menu_notification_settings, 0)
        runUntil { activity.navController.currentDestination?.id == R.id.notificationSettingsFragment }
    }
}
