/*
 * Drives the two sticky-notification workers through the app's MapWorkerFactory against the fake
 * API server and follows notification 1001 in the tray. StickyNotificationWorker takes the already
 * displayed ids as a comma-separated displayedNId input, shows a story as an ongoing notification
 * and stores the others. RefreshStickyNotificationWorker then shows another stored story. A second
 * test plants a Timber tree that records the tags of logs carrying a throwable. It expects an
 * unreadable input to fail the run and log the crash tag.
 */
package com.valbeto.notification.work

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import androidx.work.ListenableWorker
import androidx.work.testing.TestListenableWorkerBuilder
import androidx.work.testing.WorkManagerTestInitHelper
import androidx.work.workDataOf
import app.work.MapWorkerFactory
import com.valbeto.DBApplication
import javax.inject.Provider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import notification.NotificationRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.ApiServer
import timber.log.Timber

@RunWith(RobolectricTestRunner::class)
class StickyNotificationWorkerTest {
    private val server = ApiServer()
    private val app = ApplicationProvider.getApplicationContext<DBApplication>()
    private val manager get() = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    @Before
    fun start() {
        server.startForApp()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        NotificationRepository::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        app.onCreate()
        WorkManagerTestInitHelper.initializeTestWorkManager(app)
    }

    @After
    fun stop() = server.stop()

    /** The app's WorkerFactory with the registry's entries for the two sticky workers */
    private val workerFactory = MapWorkerFactory(mapOf(
        StickyNotificationWorker::class.java to Provider { StickyNotificationWorkerFactory { Dispatchers.Default }.get() },
        RefreshStickyNotificationWorker::class.java to Provider { RefreshStickyNotificationWorkerFactory { Dispatchers.Default }.get() },
    ))

    /**
     * Polls for up to ten seconds for notification 1001, idling the main looper between checks. It
     * returns null on timeout, so the caller's !! fails.
     */
    private fun sticky(): Notification? {
        val end = System.currentTimeMillis() + 10_000
        var shown: Notification? = null
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            shown = shadowOf(manager).getNotification(1001)
            if (shown != null) return shown
            Thread.sleep(20)
        }
        return shown
    }

    @Test
    fun theFirstStickyStoryIsShownOngoingAndTheRefreshShowsTheNext() {
        val worker = TestListenableWorkerBuilder<StickyNotificationWorker>(app)
            .setWorkerFactory(workerFactory).setInputData(workDataOf("displayedNId" to "st-2001")).build()
        // runBlocking waits for the whole run, but the notification may still appear later, so
        // sticky polls for it.
        assertEquals(ListenableWorker.Result.success(), runBlocking { worker.doWork() })
        val shown = sticky()!!
        assertTrue(shown.flags and Notification.FLAG_ONGOING_EVENT != 0)
        assertEquals("Rail fares stay the same this year, the minister said.", shown.extras.getString(Notification.EXTRA_TEXT))
        // it stays in the shade, so a second tap opens it again
        shown.contentIntent.send()
        shown.contentIntent.send()
        // the story already shown is skipped, and the rest is kept for the refresh
        assertEquals(listOf("st-2002", "st-2003"), runBlocking(Dispatchers.IO) { NotificationRepository.getInstance(app).database.getAllStickyNotifications() }.map { it.nId })
        val refresh = TestListenableWorkerBuilder<RefreshStickyNotificationWorker>(app).setWorkerFactory(workerFactory).build()
        // Cancelling the shown notification first makes sticky wait for the refreshed one instead
        // of returning the old one at once.
        manager.cancel(1001)
        assertEquals(ListenableWorker.Result.success(), runBlocking { refresh.doWork() })
        val refreshed = sticky()!!
        assertEquals("Schools reopen on Monday across the state.", refreshed.extras.getString(Notification.EXTRA_TEXT))
        // swiping the refreshed one away names its own story
        assertEquals("st-2003", shadowOf(refreshed.deleteIntent).savedIntent.getStringExtra("ntID"))
        // once the server has none left to give, the stored stories are dropped
        val rerun = TestListenableWorkerBuilder<StickyNotificationWorker>(app)
            .setWorkerFactory(workerFactory).setInputData(workDataOf("displayedNId" to "st-2001,st-2002,st-2003")).build()
        // All three ids are passed comma-separated as displayed, and the run is still expected to
        // succeed.
        assertEquals(ListenableWorker.Result.success(), runBlocking { rerun.doWork() })
        assertEquals(0, runBlocking(Dispatchers.IO) { NotificationRepository.getInstance(app).database.getAllStickyNotifications() }.size)
    }

    @Test
    fun aRunThatThrowsIsReportedAsACrashAndFailsWithoutARetry() {
        // Tags of every log that carries a throwable. Logs may arrive on worker threads, so the
        // list is synchronized.
        val reported = java.util.Collections.synchronizedList(mutableListOf<String?>())
        val tree = object : Timber.Tree() {
            override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
                if (t != null) reported += tag
            }
        }
        Timber.plant(tree)
        try {
            val worker = TestListenableWorkerBuilder<StickyNotificationWorker>(app)
                .setWorkerFactory(workerFactory).setInputData(workDataOf("notificationInfo" to "{not a notification")).build()
            // Input that is not valid JSON is expected to be reported as a crash and to end the
            // run with failure rather than retry.
            assertEquals(ListenableWorker.Result.failure(), runBlocking { worker.doWork() })
            assertTrue(reported.toString(), "core_exceptionnormal" in reported)
        } finally {
            // Uprooting in finally stops this tree from recording later tests' logs, even when an
            // assertion fails.
            Timber.uproot(tree)
        }
    }
}
