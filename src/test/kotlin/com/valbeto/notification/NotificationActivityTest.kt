/*
 * Starts NotificationActivity with the intent a tapped notification delivers and checks which link
 * it forwards to. tapped nests the NotificationInfo in a bundle under the extra the activity
 * reads. opened polls for the next started activity and returns its data string. A story tap is
 * also expected to mark the stored feed row as selected.
 */
package com.valbeto.notification

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.database.AppContextModule
import app.database.DatabaseModule
import com.valbeto.DBApplication
import com.valbeto.libraries.appcoredatabase.notificationcenter.NewsFeedNotificationEntity
import com.valbeto.notification.model.NotificationInfo
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import migration.MigrationHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NotificationActivityTest {
    private val app = ApplicationProvider.getApplicationContext<DBApplication>()

    private fun tapped(info: NotificationInfo): Intent = Intent(app, NotificationActivity::class.java)
        .putExtra("notificationBundle", Bundle().apply { putParcelable("notificationInfo", info) })

    /** Starts the activity with the intent and returns the link of the screen it opens. */
    private fun opened(intent: Intent): String {
        val controller = Robolectric.buildActivity(NotificationActivity::class.java, intent).create().start()
        val activity = controller.get()
        try {
            // Polls for up to 20 seconds, idling the main looper and sleeping 20 ms between
            // checks, because the next screen may start later than create and start. With no start
            // it fails with an error. The finally block stops and destroys the activity either
            // way.
            val end = System.currentTimeMillis() + 20_000
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                shadowOf(activity).nextStartedActivity?.let { return it.dataString!! }
                Thread.sleep(20)
            }
            error("nothing opened")
        } finally {
            controller.stop().destroy()
        }
    }

    @Test
    fun aTapOpensTheStoryAndMarksItRead() = runBlocking {
        val dao = DatabaseModule(AppContextModule(app), MigrationHolder(1)).newsFeedNotificationDao()
        // Seeds a feed row with the same id as the tapped notification, so the read mark has a row
        // to change.
        dao.clearAndInsertNotificationNewsList(listOf(NewsFeedNotificationEntity("nt-77", "Rain", null, "", 1L, "news")))
        val link = """{"uri":"bhaskar://news/detail/","data":{"storyId":"1001"}}"""
        assertTrue(opened(tapped(NotificationInfo(nId = "nt-77", localDeepLink = link))).startsWith("dbapp://newsfeed/detail/1001?"))
        // The read mark is awaited for up to five seconds, because it may be written after the
        // link has opened.
        val end = System.currentTimeMillis() + 5_000
        while (!dao.getNewsFeedNotifications().first().single().selected && System.currentTimeMillis() < end) Thread.sleep(20)
        assertTrue(dao.getNewsFeedNotifications().first().single().selected)
    }

    @Test
    fun aNotificationWithoutALinkOpensTheNewsFeed() {
        // Without a local deep link, the activity is expected to fall back to the newsfeed link
        // with an empty category id and an empty external link.
        assertEquals("dbapp://newsfeed/?source=defaultdeeplinkhandler&landingCatId=&externalDeeplink=", opened(tapped(NotificationInfo(nId = "nt-78"))))
    }
}
