package com.valbeto.features.notificationsettings.ui.view

import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.bhaskar.divyamarathi.R
import com.valbeto.DBApplication
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.work.testing.WorkManagerTestInitHelper
import com.valbeto.libraries.notificationsettingsdatabase.NotificationSettingsDatabase
import com.valbeto.ui.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import server.ApiServer

/** The notification settings screen and the autostart prompt, opened by their deep links in the app's main activity */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp")
class NotificationSettingsScreensTest {
    private val server = ApiServer()
    private val app = ApplicationProvider.getApplicationContext<DBApplication>()

    @Before
    fun start() {
        server.startForApp()
        WorkManagerTestInitHelper.initializeTestWorkManager(app)
        app.onCreate()
    }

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

    private fun open(link: String, destination: Int, expected: Class<*>): Fragment {
        val controller = Robolectric.buildActivity(MainActivity::class.java,
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, MainActivity::class.java)).setup()
        controller.newIntent(Intent("com.valbeto.action.INTERNAL_DEEP_LINK", Uri.parse(link)))
        waitUntil { controller.get().navController.currentDestination?.id == destination }
        val host = controller.get().supportFragmentManager.fragments.first { it is NavHostFragment }
        waitUntil { host.childFragmentManager.fragments.lastOrNull { it.view != null }?.javaClass == expected }
        return host.childFragmentManager.fragments.last { it.view != null }
    }

    @Test
    fun aCategoryToggleIsSavedAndAFixedCategoryIsRefused() {
        val fragment = open("dbapp://settings/notification/?source=Profile", R.id.notificationSettingsFragment, NotificationSettingsFragment::class.java)
        fun row(name: String) = fragment.requireView().findViewById<RecyclerView>(R.id.recycler_view).let { list ->
            (0 until list.childCount).mapNotNull { list.getChildAt(it) as? ViewGroup }
                .firstOrNull { row -> (0 until row.childCount).any { (row.getChildAt(it) as? TextView)?.text == name } }
        }
        waitUntil { row("National") != null }

        val wasOn = row("National")!!.findViewById<SwitchCompat>(R.id.notification_switch).isChecked
        row("National")!!.performClick()
        val dao = NotificationSettingsDatabase.instance!!.notificationCategoryDao()
        waitUntil { ("National" in runBlocking { dao.getDisabledCategoryNames() }) == wasOn }

        row("Breaking news")!!.performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "Breaking news" }
    }

    @Test
    fun theAutostartPromptShowsItsInfoAndOpensThePhonesAutostartSettings() {
        val settings = ComponentName("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity")
        shadowOf(app.packageManager).addActivityIfNotPresent(settings)
        val prompt = open("dbapp://settings/autostart/?source=Notification%20Settings", R.id.notificationAutoStartFragment, NotificationAutoStartFragment::class.java)
        val title = prompt.requireView().findViewById<TextView>(R.id.autostart_title_text)
        waitUntil { title.text.toString() == app.getString(R.string.autostart_title) }
        prompt.requireView().findViewById<android.view.View>(R.id.autostart_next_button).performClick()
        assertEquals(settings, shadowOf(app).nextStartedActivity.component)
        waitUntil { prompt.isRemoving || !prompt.isAdded }
    }
}
