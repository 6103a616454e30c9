/*
 * Checks that StickyNotificationScheduleUseCase queues the sticky notification worker through
 * StickyNotificationScheduler only once the stored session count reaches 2. WorkManager runs in
 * its test mode for this. The count is written to UserPreferences directly, and the queue is read
 * back by the unique work name.
 */
package app.factory2

import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.WorkManagerTestInitHelper
import app.notification.StickyNotificationScheduler
import com.valbeto.DBApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import onboard.data.OnboardLocalDataSource
import onboard.data.UserPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StickyNotificationScheduleUseCaseTest {
    private val app = ApplicationProvider.getApplicationContext<DBApplication>()

    @Test
    fun theStickyWorkerIsQueuedFromTheSecondSessionOnOnce() = runBlocking {
        // The test WorkManager has to be initialised before any WorkManager.getInstance call for
        // this app.
        WorkManagerTestInitHelper.initializeTestWorkManager(app)
        val preferences = UserPreferences(app)
        val useCase = StickyNotificationScheduleUseCase(
            OnboardLocalUseCase(OnboardLocalDataSource({ preferences }, Dispatchers.IO), Dispatchers.IO),
            StickyNotificationScheduler(app),
            Dispatchers.IO,
        )
        // get() blocks until WorkManager returns the work under that unique name.
        val queued = { WorkManager.getInstance(app).getWorkInfosForUniqueWork("libraries.notification.work.stickyNotificationWorker").get() }
        preferences.sessionCount = 1
        useCase(Unit)
        assertTrue(queued().isEmpty())
        preferences.sessionCount = 2
        useCase(Unit)
        useCase(Unit)
        // the work already queued is kept, so one worker runs
        assertEquals(1, queued().size)
        // The worker is only queued and has not run, so either waiting state is accepted.
        assertTrue(queued().single().state == WorkInfo.State.ENQUEUED || queued().single().state == WorkInfo.State.BLOCKED)
    }
}
