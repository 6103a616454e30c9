package com.valbeto.libraries.core.userConfig.work

import androidx.test.core.app.ApplicationProvider
import androidx.work.ListenableWorker
import androidx.work.testing.TestListenableWorkerBuilder
import com.valbeto.DBApplication
import com.valbeto.epaper.work.DeleteEpaperImageFilesWorker
import com.valbeto.features.newsfeed.work.NewsFeedSyncWorker
import com.valbeto.features.rewardsreferral.work.ReferralRewardsValidationWorker
import com.valbeto.features.videofeed.work.DeleteVideoDetailWorker
import com.valbeto.launcher.runUntil
import com.valbeto.libraries.bottomsheetdelegate.work.RefreshBottomSheetDataWorker
import com.valbeto.libraries.core.alrera.work.NonDBSampleApisTrackingWorker
import com.valbeto.libraries.rewardcommons.work.RewardsBannerRefreshWorker
import com.valbeto.libraries.subscriptioncommons.work.SyncSubscriptionStatusWorker
import com.valbeto.libraries.usersync.work.UserPreferenceSyncWorker
import com.valbeto.notification.work.NotificationBatchTrackingWorker
import com.valbeto.notification.work.RefreshStickyNotificationWorker
import com.valbeto.notification.work.StickyNotificationWorker
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import preferences.ConfigPreferences
import server.ApiServer

/** The workers as WorkManager builds them: through the app's own WorkerFactory (WorkerRegistry's), on the started app */
@RunWith(RobolectricTestRunner::class)
class UpdateUserConfigWorkerTest {
    private val server = ApiServer()
    private val app = ApplicationProvider.getApplicationContext<DBApplication>()

    @After
    fun stop() = server.stop()

    /**
     * Builds any worker type through the app's factory, so the test sees what WorkManager would
     * get for that class.
     */
    private fun <W : ListenableWorker> worker(type: Class<W>): W =
        TestListenableWorkerBuilder.from(app, type).setWorkerFactory(app.workManagerConfiguration.workerFactory).build()

    @Test
    fun theWorkerFetchesTheServersUserConfigAndStoresIt() {
        server.startForApp()
        app.onCreate()
        val stored = ConfigPreferences(app)
        // Cleared first, so that headers seen later can only come from this run of the worker.
        stored.headers = null

        assertEquals(ListenableWorker.Result.success(), runBlocking { worker(UpdateUserConfigWorker::class.java).doWork() })
        // The headers may be written after `doWork` returns, so the main looper is run until they
        // appear, for at most 60 s.
        runUntil { stored.headers.orEmpty().contains("x-feed-layout") }
    }

    @Test
    fun everyWorkerThatTheAppQueuesIsBuiltByItsWorkerFactory() {
        // Uses the Application that Robolectric already started, with no server and no second
        // start; only construction is checked, by exact class equality, and no worker runs.
        listOf(NewsFeedSyncWorker::class.java, StickyNotificationWorker::class.java, RefreshStickyNotificationWorker::class.java,
            DeleteEpaperImageFilesWorker::class.java, ReferralRewardsValidationWorker::class.java, RewardsBannerRefreshWorker::class.java,
            RefreshBottomSheetDataWorker::class.java, UpdateUserConfigWorker::class.java, UserPreferenceSyncWorker::class.java,
            SyncSubscriptionStatusWorker::class.java, DeleteVideoDetailWorker::class.java, NonDBSampleApisTrackingWorker::class.java,
            NotificationBatchTrackingWorker::class.java).forEach { type -> assertEquals(type, worker(type).javaClass) }
    }
}
