/*
 * Launches MainActivity under the RunningApp rule with a session count of 1. It waits for the
 * sticky notification worker to be queued, marks the worker's constraints met, and waits for
 * notification 1001 to show the server's first item text. The rule's block uses reflection to set
 * NotificationRepository's static instance field to null.
 */
package app.home

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import androidx.work.WorkManager
import androidx.work.testing.WorkManagerTestInitHelper
import com.valbeto.launcher.RunningApp
import com.valbeto.launcher.launchMainActivity
import com.valbeto.launcher.runUntil
import notification.NotificationRepository
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The home's view model as MainActivity's start builds it */
@RunWith(RobolectricTestRunner::class)
class HomeViewModelTest {
    @get:Rule
    val running = RunningApp { NotificationRepository::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null) }

    @Test
    fun theSecondSessionsStartPostsTheStickyNotificationWithTheServersFirstItem() {
        val app = running.app
        // The launch is expected to raise this to 2, the count at which the worker gets queued.
        app.getCoreComponent().provideOnboardSharedPreference().sessionCount = 1
        launchMainActivity()
        val workManager = WorkManager.getInstance(app)
        val sticky = "libraries.notification.work.stickyNotificationWorker"
        runUntil { workManager.getWorkInfosForUniqueWork(sticky).get().isNotEmpty() }
        // The test driver runs the worker only once its constraints are reported met.
        WorkManagerTestInitHelper.getTestDriver(app)!!.setAllConstraintsMet(workManager.getWorkInfosForUniqueWork(sticky).get().single().id)
        val tray = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        runUntil { tray.getNotification(1001) != null }
        assertEquals("Parliament passes the water bill after a long debate.", tray.getNotification(1001).extras.getString(Notification.EXTRA_TEXT))
    }
}
