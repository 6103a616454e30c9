package com.valbeto.notificationcenter.ui

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.work.testing.WorkManagerTestInitHelper
import app.database.AppContextModule
import app.database.DatabaseModule
import com.bhaskar.divyamarathi.R
import com.valbeto.DBApplication
import com.valbeto.libraries.notificationsettingsdatabase.NotificationSettingsDatabase
import com.valbeto.ui.MainActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import migration.MigrationHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.ApiServer

/** The notification centre, opened by its deep link in the app's main activity */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp")
class NotificationCenterFragmentTest {
    private val server = ApiServer()
    private val app = ApplicationProvider.getApplicationContext<DBApplication>()

    @After
    fun stop() {
        server.stop()
        NotificationSettingsDatabase.instance?.close()
        NotificationSettingsDatabase.instance = null
    }

    private fun waitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun theCentreListsTheNotifiedStoriesNudgesUntilNotificationsAreAllowedATapMarksOneReadAndOpensItAndItsMenuOpensTheSettings() {
        server.startForApp()
        WorkManagerTestInitHelper.initializeTestWorkManager(app)
        app.onCreate()
        val controller = Robolectric.buildActivity(MainActivity::class.java,
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, MainActivity::class.java)).setup()
        val activity = controller.get()
        controller.newIntent(Intent("com.valbeto.action.INTERNAL_DEEP_LINK", Uri.parse("dbapp://notification/notificationcenter/?source=Feed")))
        waitUntil { activity.navController.currentDestination?.id == R.id.notificationCenterFragment }
        val host = activity.supportFragmentManager.fragments.first { it is NavHostFragment }
        waitUntil { host.childFragmentManager.fragments.any { it is NotificationCenterFragment && it.view != null } }
        val centre = host.childFragmentManager.fragments.first { it is NotificationCenterFragment }

        fun list() = centre.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        fun texts() = list()?.let { l -> (0 until l.childCount).map { l.getChildAt(it).findViewById<TextView>(R.id.desc_tv).text.toString() } }.orEmpty()
        waitUntil { texts().size == 3 }
        assertEquals("Shares rise for a third day as banks gain", texts().first())
        // notifications not allowed yet: the nudge shows until the permission is granted
        val nudge = centre.requireView().findViewById<android.view.View>(R.id.notification_permission_nudge_layout)
        assertTrue(nudge.isShown)
        shadowOf(app).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
        controller.pause().resume()
        waitUntil { !nudge.isShown }

        list()!!.getChildAt(2).performClick()
        val dao = DatabaseModule(AppContextModule(app), MigrationHolder(1)).newsFeedNotificationDao()
        waitUntil { runBlocking { dao.getNewsFeedNotifications().first() }.single { it.ntid == "nc-101" }.selected == true }
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals("Notification Section", opened.getStringExtra("source"))
        assertTrue(opened.getStringExtra("db_metadata")!!.contains("\"storyId\":\"1001\""))

        centre.requireView().findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.menu_notification_settings, 0)
        waitUntil { activity.navController.currentDestination?.id == R.id.notificationSettingsFragment }
    }
}
