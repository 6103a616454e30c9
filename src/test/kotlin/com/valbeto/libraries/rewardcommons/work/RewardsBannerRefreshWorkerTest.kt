package com.valbeto.libraries.rewardcommons.work

import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import androidx.work.ListenableWorker
import androidx.work.testing.TestListenableWorkerBuilder
import app.database.AppContextModule
import app.database.DatabaseModule
import com.valbeto.DBApplication
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import migration.MigrationHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.ApiServer

@RunWith(RobolectricTestRunner::class)
class RewardsBannerRefreshWorkerTest {
    private val server = ApiServer()
    private val app = ApplicationProvider.getApplicationContext<DBApplication>()
    /**
     * A getter, so each read builds a new DatabaseModule over the same app context.
     */
    private val dao get() = DatabaseModule(AppContextModule(app), MigrationHolder(1)).rewardsBannerDao()

    @After
    fun stop() = server.stop()

    @Before
    fun device() {
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
    }

    /** The worker as WorkManager gets it: through the started app's WorkerFactory, which the worker registry fills */
    private fun worker(): RewardsBannerRefreshWorker =
        TestListenableWorkerBuilder<RewardsBannerRefreshWorker>(app).setWorkerFactory(app.workManagerConfiguration.workerFactory).build()

    @Test
    fun theServersBannersReplaceTheStoredOnesAndTheFetchTimeIsKept() {
        // The server before the start, so the start picks up its base URL.
        server.startForApp()
        app.onCreate()
        // Set after the start and before the worker runs, marking this install as not from a valid
        // referral link.
        app.getCoreComponent().onBoardingSharedPreferences().referralInstallViaValidLink = "false"
        val before = System.currentTimeMillis()

        assertEquals(ListenableWorker.Result.success(), runBlocking { worker().doWork() })

        // the banner for referral installs is not handed to an install that came another way
        val stored = runBlocking { dao.getRewardBanners(999L).first() }
        // Only the two banners this install may see, in this order.
        assertEquals(listOf("rb-refer", "rb-streak"), stored.map { it.id })
        assertEquals("Invite a friend and win a scratch card", stored[0].title)
        // The fetch time must be at or after the moment before the work, so the worker wrote it.
        assertTrue(app.getCoreComponent().getAnalyticsTracker().rewardsBannerFetchTimeInMs >= before)
    }

    @Test
    fun withNoServerTheWorkSucceedsAndNoFetchTimeIsStored() {
        // A base URL with no server behind it, set before the start so that the fetch fails.
        System.setProperty(ApiServer.BASE_URL_PROPERTY, "http://127.0.0.1:1/")
        app.onCreate()
        val tracker = app.getCoreComponent().getAnalyticsTracker()
        // Reset to 0 so that a 0 afterwards shows that the failed fetch stored no time.
        tracker.rewardsBannerFetchTimeInMs = 0L

        // A failed fetch still ends in success.
        assertEquals(ListenableWorker.Result.success(), runBlocking { worker().doWork() })
        assertEquals(0L, tracker.rewardsBannerFetchTimeInMs)
    }
}
