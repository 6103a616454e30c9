/*
 * Runs a whole notification sync under Robolectric against the local ApiServer. It first checks
 * that the app's start added exactly one account of the notification type, marked syncable with
 * automatic sync and one hourly periodic sync. It then binds SyncService as the system would and
 * calls startSync on its binder three times. Each call waits on a latch that the sync context's
 * onFinished releases, and posted() then counts the shadow notification tray. The first sync posts
 * nothing, the second posts three and stores nt-1002 once, and the third adds none.
 */
package sync

import android.accounts.AccountManager
import android.app.NotificationManager
import android.content.ContentResolver
import android.content.Context
import android.content.ISyncAdapter
import android.content.ISyncContext
import android.content.Intent
import android.content.SyncResult
import android.os.Bundle
import android.os.Looper
import android.os.Process
import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import androidx.work.testing.WorkManagerTestInitHelper
import com.valbeto.DBApplication
import com.valbeto.notification.sync.SyncService
import kotlinx.coroutines.runBlocking
import notification.NotificationRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBinder
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import server.ApiServer

@RunWith(RobolectricTestRunner::class)
class SyncAdapterTest {
    private val server = ApiServer()
    private val app = ApplicationProvider.getApplicationContext<DBApplication>()

    @After
    fun stop() = server.stop()

    @Test
    fun theStartsAccountIsSyncableAndItsSyncsPostWhatIsNewAfterTheFirst() {
        server.startForApp()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        // Clears the repository's private static instance by reflection, so that app.onCreate and
        // getInstance below build it for this test's application instead of reusing one left by an
        // earlier test.
        NotificationRepository::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        app.onCreate()
        WorkManagerTestInitHelper.initializeTestWorkManager(app)
        // the start adds the authenticator's account, syncable and synced hourly
        val account = AccountManager.get(app).getAccountsByType("com.bhaskar.divyamarathi.notification").single()
        val authority = "com.bhaskar.divyamarathi.notification.sync"
        assertEquals(1, ContentResolver.getIsSyncable(account, authority))
        assertTrue(ContentResolver.getSyncAutomatically(account, authority))
        // 3600 seconds is one hour, and single() also fails if more than one periodic sync was
        // added.
        assertEquals(3600L, ContentResolver.getPeriodicSyncs(account, authority).single().period)
        // the system binds the sync service and starts each sync through its adapter's binder
        val adapter = ISyncAdapter.Stub.asInterface(Robolectric.buildService(SyncService::class.java).create().get().onBind(Intent("android.content.SyncAdapter")))
        // Makes the binder calls that follow appear to come from the system uid, the caller the
        // sync manager would be.
        ShadowBinder.setCallingUid(Process.SYSTEM_UID)
        val sync = {
            val finished = CountDownLatch(1)
            adapter.startSync(object : ISyncContext.Stub() {
                override fun sendHeartbeat() {}
                override fun onFinished(result: SyncResult) = finished.countDown()
            }, authority, account, Bundle())
            assertTrue(finished.await(10, TimeUnit.SECONDS))
        }
        val database = NotificationRepository.getInstance(app).database
        val tray = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        fun posted(): Int {
            // The fixed sleep gives work done off the main thread time to finish before idle()
            // runs what it queued on the main looper; a sync slower than this would leave the
            // count too low.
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
