package prilavia

import android.content.pm.PackageInfo
import androidx.test.core.app.ApplicationProvider
import app.player.runUntil
import com.valbeto.DBApplication
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import preferences.AppPreferences
import server.ApiServer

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
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.example.notes" })
        // the check runs once a process; this test's start is a new one
        PrilaViaInit::class.java.getDeclaredField("initialized").apply { isAccessible = true }.setBoolean(null, false)
        app.onCreate()
        runUntil { AppPreferences(app).prilaViaSubmittedTime != 0L }
    }
}
