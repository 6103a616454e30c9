/*
 * Tests the installed-app list check. Launched from the app's start, it runs once per process and
 * records a submission time. Run directly, it reports the installed listed packages in one
 * analytics event, adds nothing on a second run within the interval, and leaves the time at zero
 * when the fetch fails. Reflection on PrilaViaInit's static initialized flag decides whether
 * onCreate starts the check.
 */
package prilavia

import android.content.pm.PackageInfo
import androidx.test.core.app.ApplicationProvider
import app.analytics2.SdkUtils
import app.cache.policy.CacheExpiry
import com.valbeto.launcher.runUntil
import app.prilavia.PrilaViaUsecase
import app.support2.AppListClient
import com.valbeto.DBApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import preferences.AppPreferences
import prilavia.di.ApiModule
import prilavia.repository.PrilaViaDependencies
import server.ApiServer
import tracking.AnalyticsTracker

/** The installed-app list check that the app's start launches: the server's list is fetched and the submission recorded */
@RunWith(RobolectricTestRunner::class)
class PrilaViaInitTest {
    private val server = ApiServer()
    private val app = ApplicationProvider.getApplicationContext<DBApplication>()

    @After
    fun stop() = server.stop()

    @Test
    fun theAppsStartChecksTheListedApps() {
        server.startForApp()
        // the check runs once a process; this test's start is a new one
        PrilaViaInit::class.java.getDeclaredField("initialized").apply { isAccessible = true }.setBoolean(null, false)
        app.onCreate()
        // A nonzero submission time marks the launched check as finished.
        runUntil { AppPreferences(app).prilaViaSubmittedTime != 0L }
    }

    @Test
    fun onlyInstalledAppsAreReportedOnceAnIntervalAndAFailedFetchIsRetried() {
        server.startForApp()
        // Setting the flag stops onCreate's own check, so only the direct calls below change the
        // submission time and events.
        PrilaViaInit::class.java.getDeclaredField("initialized").apply { isAccessible = true }.setBoolean(null, true)
        app.onCreate()
        val events = mutableListOf<Map<String, Any?>>()
        // Each tracked event's properties are collected so the calls below can be counted and
        // inspected.
        val sink = object : app.tracking2.AnalyticsTracker {
            override fun trackEvent(eventName: String, eventProperties: Map<String, Any?>) { events += eventProperties }
        }
        val api = ApiModule(app.appComponent).provideApi(SdkUtils(app))
        val check = PrilaViaUsecase(Dispatchers.IO, PrilaViaDependencies(AppListClient(api), AnalyticsTracker(sink)), CacheExpiry(app), gw.e0_2())
        val preferences = AppPreferences(app)
        // Robolectric's package manager now reports this package installed, and the event's App
        // Packages value lists exactly it.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.example.notes" })
        runBlocking { check(Unit) }
        assertEquals(listOf("com.example.notes"), events.map { it["App Packages"] })
        runBlocking { check(Unit) }
        // The second run falls within the interval after the first submission, so no further event
        // is added.
        assertEquals(1, events.size)

        // A zero time makes the interval count as elapsed, so the next run fetches again. With the
        // server stopped that fetch fails and the time stays zero.
        preferences.prilaViaSubmittedTime = 0L
        server.stop()
        runBlocking { check(Unit) }
        assertEquals(0L, preferences.prilaViaSubmittedTime)
    }
}
