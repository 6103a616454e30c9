/*
 * Feeds push payloads straight into DBMessagingService's onMessageReceived and watches the
 * Robolectric notification tray and the notification database. Before each test, setup starts the
 * fake API server, sets an Android id and clears the repository singleton. app.onCreate plus a
 * test WorkManager then rebuild the app's wiring, so the repository created afterwards reaches
 * this test's server. waitUntil polls for results that arrive asynchronously. Checks that expect
 * nothing to happen sleep a fixed time instead, because there is no event to wait for.
 */
package com.valbeto.notification.service

import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import androidx.work.testing.WorkManagerTestInitHelper
import app.notification.prefs.NotificationPrefsRepository
import com.google.firebase.messaging.RemoteMessage
import com.valbeto.DBApplication
import kotlinx.coroutines.runBlocking
import notification.NotificationRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.ApiServer

@RunWith(RobolectricTestRunner::class)
class DBMessagingServiceTest {
    private val server = ApiServer()
    private val app = ApplicationProvider.getApplicationContext<DBApplication>()
    /**
     * A getter, so each read fetches the shadow of the current notification manager.
     */
    private val tray get() = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

    @Before
    fun start() {
        server.startForApp()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        // the repository is a process-wide singleton: each test's app reaches its own server
        NotificationRepository::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        app.onCreate()
        WorkManagerTestInitHelper.initializeTestWorkManager(app)
    }

    @After
    fun stop() = server.stop()

    /**
     * Polls for up to ten seconds, idling the main looper between checks, and returns the final
     * check. A timeout therefore makes the caller's assertTrue fail.
     */
    private fun waitUntil(done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return done()
    }

    private fun push(json: String) {
        // Each push creates a new service instance and passes the payload under the jsonData data
        // key.
        val service = Robolectric.buildService(DBMessagingService::class.java).create().get()
        service.onMessageReceived(RemoteMessage.Builder("app@fcm").addData("jsonData", json).build())
    }

    private fun stored(nId: String) = runBlocking { NotificationRepository.getInstance(app).database.countNotificationById(nId) }

    @Test
    fun aPushIsPostedInItsLayoutAndStoredForBatchTracking() {
        push("""{"ntid":"nt-push-1","title":"Rain","desc":"Heavy rain tonight","link":{"uri":"bhaskar://news/detail/","data":{"storyId":"1001"}},"layoutType":4,"dnd":false,"actions":[{"type":"SHARE","text":"Share","url":"https://news.example/1"}]}""")
        assertTrue(waitUntil { tray.allNotifications.any { it.extras.getString("android.title") == "Rain" } })
        // The posted notification is also stored once under its ntid, where the batch tracking
        // worker later picks it up.
        assertEquals(1, stored("nt-push-1"))
        // the same notification again is a duplicate and is not posted twice
        val posted = tray.allNotifications.size
        push("""{"ntid":"nt-push-1","title":"Rain","desc":"Heavy rain tonight","link":null}""")
        // The tray size is expected to stay the same, so a fixed half-second wait replaces a
        // condition.
        Thread.sleep(500)
        assertEquals(posted, tray.allNotifications.size)
    }

    @Test
    fun aPayloadThatAFilterRejectsPostsNothing() {
        // Three payloads, each expected to be rejected by a different filter: empty title and
        // description, a minAppVer the test expects the app not to meet, and layout type 0.
        push("""{"ntid":"nt-blank","title":"","desc":"","link":null}""")
        push("""{"ntid":"nt-newer-app","title":"Update","desc":"Only for a newer app","minAppVer":999999,"link":null}""")
        push("""{"ntid":"nt-type0","title":"Silent","desc":"layout 0","layoutType":0,"link":null}""")
        Thread.sleep(1500)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(tray.allNotifications.isEmpty())
        assertEquals(0, stored("nt-blank") + stored("nt-newer-app") + stored("nt-type0"))
    }

    @Test
    fun aNewTokenIsSavedAndSentToTheServer() {
        Robolectric.buildService(DBMessagingService::class.java).create().get().onNewToken("fcm-token-1")
        assertEquals("fcm-token-1", NotificationPrefsRepository.getToken(app))
        // The token is saved at once, while its registration with the server happens
        // asynchronously and is awaited.
        assertTrue(waitUntil { NotificationRepository.getInstance(app).prefDatasource.preferences.get().isTokenRegistered })
    }
}
