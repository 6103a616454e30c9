package com.valbeto.launcher

import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import androidx.work.testing.WorkManagerTestInitHelper
import com.bhaskar.divyamarathi.R
import com.valbeto.DBApplication
import com.valbeto.ui.MainActivity
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import server.ApiServer

/**
 * The app as a screen test runs it over the stand-in server, a rule around each test. Robolectric creates
 * the Application and runs its start before a test can start the server, so the start runs again once the
 * server's base URL is set (after [beforeStart], what the device must hold as the app starts), and WorkManager
 * gets its test driver with the app's worker factory. The server stops after the test.
 */
class RunningApp(private val beforeStart: () -> Unit = {}) : ExternalResource() {
    val server = ApiServer()
    val app: DBApplication = ApplicationProvider.getApplicationContext()

    override fun before() {
        server.startForApp()
        beforeStart()
        app.onCreate()
        WorkManagerTestInitHelper.initializeTestWorkManager(app, app.workManagerConfiguration)
    }

    override fun after() = server.stop()
}

/**
 * The system's night mode again, set with no activity to apply it to: AppCompat keeps the activities of
 * earlier tests (never destroyed, their looper reset) until they are collected, and recreates them all
 * on a change of the mode.
 */
fun resetNightMode() {
    (AppCompatDelegate::class.java.getDeclaredField("sActivityDelegates").apply { isAccessible = true }.get(null) as MutableCollection<*>).clear()
    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
}

/** MainActivity as the launcher starts it */
fun launchMainActivity(): ActivityController<MainActivity> {
    val app = ApplicationProvider.getApplicationContext<DBApplication>()
    return Robolectric.buildActivity(MainActivity::class.java,
        Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, MainActivity::class.java)).setup()
}

/** Runs until the activity shows its home destination */
fun ActivityController<MainActivity>.awaitHome(): ActivityController<MainActivity> =
    also { runUntil { get().navController.currentDestination?.id == R.id.news_feed_dest } }

/** Hands one of the app's dbapp:// links to the running activity, as the app hands on its own links */
fun ActivityController<MainActivity>.openLink(link: String): ActivityController<MainActivity> =
    newIntent(Intent("com.valbeto.action.INTERNAL_DEEP_LINK", Uri.parse(link)))

/** The fragment of type [T] that the nav host shows, or null while there is none */
inline fun <reified T : Fragment> MainActivity.shownFragment(): T? =
    supportFragmentManager.primaryNavigationFragment?.childFragmentManager?.fragments?.filterIsInstance<T>()?.singleOrNull()

/**
 * Hands each of the app's own links that it started (NavigationHelper's startActivity) to the running activity, as
 * Android delivers them to the single-task MainActivity; returns the other activities it started, in order
 */
fun ActivityController<MainActivity>.handOnLinks(): List<Intent> {
    val app = ApplicationProvider.getApplicationContext<DBApplication>()
    return generateSequence { shadowOf(app).nextStartedActivity }.toList().filter { started ->
        val link = started.action == "com.valbeto.action.INTERNAL_DEEP_LINK"
        if (link) newIntent(started)
        !link
    }
}

/** Runs as [runUntil] does while the app's links are handed to the activity; the other activities it started go to [others] */
fun ActivityController<MainActivity>.runFollowingLinks(others: MutableList<Intent> = mutableListOf(), condition: () -> Boolean) =
    runUntil { others += handOnLinks(); condition() }
