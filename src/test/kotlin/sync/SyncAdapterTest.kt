package sync

import android.accounts.Account
import android.app.NotificationManager
import android.content.Context
import android.content.SyncResult
import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import androidx.work.testing.WorkManagerTestInitHelper
import com.valbeto.DBApplication
import com.valbeto.notification.sync.SyncService
import kotlinx.coroutines.runBlocking
import notification.NotificationRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.ApiServer

@RunWith(RobolectricTestRunner::class)
class SyncAdapterTest {
    private val server = ApiServer()
    private val app = ApplicationProvider.getApplicationContext<DBApplication>()

    @After
    fun stop() = server.stop()

    @Test
    fun theFirstSyncOnlyMarksItselfAndLaterOnesPostWhatIsNew() {
        server.startForApp()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        NotificationRepository::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        app.onCreate()
        WorkManagerTestInitHelper.initializeTestWorkManager(app)
        // the adapter the sync service hands to the system
        Robolectric.buildService(SyncService::class.java).create()
        val adapter = SyncAdapter(app)
        val sync = { adapter.onPerformSync(Account("news", "com.bhaskar.divyamarathi.notification"), Bundle(), "com.bhaskar.divyamarathi.notification.sync", app.contentResolver.acquireContentProviderClient("com.bhaskar.divyamarathi.notification.sync")!!, SyncResult()) }
        val database = NotificationRepository.getInstance(app).database
        val tray = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        fun posted(): Int {
            Thread.sleep(1500)
            shadowOf(Looper.getMainLooper()).idle()
            return tray.allNotifications.size
        }
        sync()
        assertEquals(0, posted())
        sync()
        assertEquals(3, posted())
        assertEquals(1, runBlocking { database.countNotificationById("nt-1002") })
        // what is stored already is not posted again
        sync()
        assertEquals(3, posted())
    }
}
