/*
 * Calls NotificationReceiver.onReceive directly with action intents and checks the tray and the
 * stored sticky list. The first test expects an unknown action type to leave notification 7 posted
 * and CANCEL to remove it. The second expects only the delete of notification 1001 to clear the
 * sticky list, while the delete of notification 5 leaves it.
 */
package com.valbeto.notification.service

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.test.core.app.ApplicationProvider
import app.notification3.ActionData
import com.valbeto.DBApplication
import com.valbeto.notification.model.StickyNotificationInfoEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import notification.NotificationRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NotificationReceiverTest {
    private val app = ApplicationProvider.getApplicationContext<DBApplication>()
    private val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /**
     * onReceive runs on the test thread, so any work the receiver hands off is checked afterwards
     * by waiting and polling.
     */
    private fun broadcast(intent: Intent) = NotificationReceiver().onReceive(app, intent.setClass(app, NotificationReceiver::class.java))

    @Test
    fun theCancelActionRemovesItsNotificationAndAnUnknownOneRemovesNothing() {
        manager.notify(7, NotificationCompat.Builder(app, "Newsdesk").setSmallIcon(android.R.drawable.ic_dialog_info).build())
        val action = { type: String -> ActionData(type, "", "Newsdesk", "1001", "Rain", null, 7, "nt-7") }
        broadcast(Intent("com.valbeto.notification.action.NOTIFICATION_ACTION").putExtra("actionInfo", action("UNKNOWN")))
        assertTrue(shadowOf(manager).getNotification(7) != null)
        broadcast(Intent("com.valbeto.notification.action.NOTIFICATION_ACTION").putExtra("actionInfo", action("CANCEL")))
        assertNull(shadowOf(manager).getNotification(7))
    }

    @Test
    fun swipingTheStickyNotificationAwayClearsTheStoredStickyList() {
        val repository = NotificationRepository.getInstance(app)
        runBlocking { repository.database.insertAndDeleteAllStickyNotifications(listOf(StickyNotificationInfoEntity(0, "st-1", "t", "m", null, null, "", 0, 0, 0, null, null, null))) }
        // a swipe of another notification leaves the list
        broadcast(Intent("com.valbeto.notification.action.NOTIFICATION_DELETE").putExtra("notificationID", 5))
        // A short wait gives any deletion time to run before the list is checked.
        Thread.sleep(300)
        // The reads run on Dispatchers.IO rather than on the test thread.
        assertEquals(1, runBlocking(Dispatchers.IO) { repository.database.getAllStickyNotifications() }.size)
        broadcast(Intent("com.valbeto.notification.action.NOTIFICATION_DELETE").putExtra("notificationID", 1001))
        val end = System.currentTimeMillis() + 5_000
        val stored = { runBlocking(Dispatchers.IO) { repository.database.getAllStickyNotifications() } }
        // Polls for up to five seconds until the stored list is empty.
        while (stored().isNotEmpty() && System.currentTimeMillis() < end) Thread.sleep(20)
        assertTrue(stored().isEmpty())
    }
}
