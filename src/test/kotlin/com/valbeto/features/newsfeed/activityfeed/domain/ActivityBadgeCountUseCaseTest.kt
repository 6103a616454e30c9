/*
 * Tests ActivityBadgeCountUseCase end to end and takes the first non-Loading result of its flow.
 * The use case reads a repository that joins two sources: a local one over the app DAO, the
 * notification-settings database and the news preferences, and a remote one built on the app's
 * Retrofit. The order in start() matters: the server starts before app.onCreate(), which builds
 * the core component that supplies the Retrofit and preferences. stop() closes both kinds of
 * database and clears NotificationSettingsDatabase.instance, so the next test opens a new one.
 */
package com.valbeto.features.newsfeed.activityfeed.domain

import androidx.test.core.app.ApplicationProvider
import app.database.TestDatabases
import app.network.result.Result
import app.notifications.storage.ContextHolder
import app.notifications.storage.NotificationSettingsProvider
import com.valbeto.DBApplication
import com.valbeto.features.newsfeed.activityfeed.data.ActivityBadgeCountLocalDataSource
import com.valbeto.features.newsfeed.activityfeed.data.ActivityBadgeCountRemoteDataSource
import com.valbeto.features.newsfeed.activityfeed.data.ActivityBadgeCountRepository
import com.valbeto.features.newsfeed.feed.dagger.NewsFeedViewPagerHostModule
import com.valbeto.libraries.notificationsettingsdatabase.NotificationSettingsDatabase
import com.valbeto.libraries.notificationsettingsdatabase.entity.NotificationCategory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.ApiServer

@RunWith(RobolectricTestRunner::class)
class ActivityBadgeCountUseCaseTest {
    private val server = ApiServer()
    private val app = ApplicationProvider.getApplicationContext<DBApplication>()
    private val databases = TestDatabases.module()
    /**
     * The notification-settings database comes from its provider and not from TestDatabases, which
     * is why stop() clears its singleton separately.
     */
    private val categories = NotificationSettingsProvider(ContextHolder(app)).getDatabase()
    private lateinit var useCase: ActivityBadgeCountUseCase

    /** The app starts with the stand-in server up; the bell's parts are joined as the pager host's graph joins them */
    @Before
    fun start() {
        server.startForApp()
        app.onCreate()
        val core = app.getCoreComponent()
        val api = NewsFeedViewPagerHostModule(null, app).provideActivityBadgeCountApiService(core.provideRetrofit())
        useCase = ActivityBadgeCountUseCase(
            ActivityBadgeCountRepository(
                ActivityBadgeCountLocalDataSource(databases.appDao(), categories, core.providesNotificationCenterNewsPref()),
                ActivityBadgeCountRemoteDataSource(api),
            ),
            Dispatchers.IO,
        )
    }

    @After
    fun stop() {
        server.stop()
        TestDatabases.close()
        NotificationSettingsDatabase.instance?.close()
        NotificationSettingsDatabase.instance = null
    }

    /**
     * Loading results are skipped. If no other result arrives, withTimeout fails the test after 10
     * seconds.
     */
    private fun badge(): Result<out String> = runBlocking { withTimeout(10_000) { useCase(Unit).first { it !is Result.Loading } } }

    @Test
    fun theBellCountsTheNewsSinceTheLastVisitOfTheCategoriesLeftOnAndTheSocialOnes() {
        val prefs = app.getCoreComponent().providesNotificationCenterNewsPref()
        runBlocking(Dispatchers.IO) { categories.insertCategory(NotificationCategory(2, "Rajniti", "politics", "topic", false, true)) }
        // countOffset is set on the same preferences object the local data source was given, so
        // the use case reads this value when it counts.
        prefs.countOffset = 1_764_565_000_000

        // The badge reads "3" while newsCount is 2 and qualeLia is 1, which agrees with the badge
        // being their sum.
        assertEquals("3", (badge() as Result.Success).data)
        assertEquals(2L, prefs.newsCount)
        assertEquals(1L, prefs.qualeLia)
    }
}
