/*
 * Checks that NotificationTrampolineActivity carries out a tray action during create and then
 * finishes itself. A posted notification with id 9 is paired with a CANCEL ActionData naming the
 * same id. After create alone, the notification is expected to be gone and the activity finishing.
 * An intent without any actionInfo extra is expected to finish as well.
 */
package com.valbeto.notification

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.test.core.app.ApplicationProvider
import app.notification3.ActionData
import com.valbeto.DBApplication
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NotificationTrampolineActivityTest {
    private val app = ApplicationProvider.getApplicationContext<DBApplication>()

    @Test
    fun aTrayActionRunsThroughTheTrampolineWhichThenCloses() {
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        manager.notify(9, NotificationCompat.Builder(app, "Newsdesk").setSmallIcon(android.R.drawable.ic_dialog_info).build())
        val intent = Intent(app, NotificationTrampolineActivity::class.java)
            .putExtra("actionInfo", ActionData("CANCEL", "", "Newsdesk", "1001", "Rain", null, 9, "nt-9"))
        val activity = Robolectric.buildActivity(NotificationTrampolineActivity::class.java, intent).create().get()
        // No start or resume is called, so the action must already have run by the end of create.
        assertNull(shadowOf(manager).getNotification(9))
        assertTrue(activity.isFinishing)
        // without an action it only closes
        assertTrue(Robolectric.buildActivity(NotificationTrampolineActivity::class.java, Intent(app, NotificationTrampolineActivity::class.java)).create().get().isFinishing)
    }
}
