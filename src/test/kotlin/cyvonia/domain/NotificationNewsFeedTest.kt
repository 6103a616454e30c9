/*
 * Assembles the notification-centre feed from a remote client on the app's API module and a local
 * source that holds the news-feed DAO, CounterPrefs and the notification-category database. It
 * then runs NotificationNewsFeedUseCase twice. A category row stored with its flag off comes
 * first. The first Success must list only "nc-103" then "nc-101" and leave a set offset in the
 * counter. After NotificationStoryReadUseCase marks "nc-101", a second collection reports that
 * story as selected and the other as not selected. The category database is a singleton, so @After
 * closes it and clears the instance.
 */
package cyvonia.domain

import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import app.cyvonia.NotificationNewsFeedApi
import app.cyvonia.NotificationNewsFeedClient
import app.database.AppContextModule
import app.database.DatabaseModule
import app.date.DisplayDateFormatter
import app.network.result.Result
import app.notification.newsfeed.NotificationNewsFeedDataSources
import app.notifications.newsfeed.NotificationCenterNewsLocalDataSource
import app.notifications.storage.ContextHolder
import app.notifications.storage.NotificationSettingsProvider
import com.valbeto.DBApplication
import com.valbeto.libraries.notificationsettingsdatabase.NotificationSettingsDatabase
import com.valbeto.libraries.notificationsettingsdatabase.entity.NotificationCategory
import counter.CounterPrefs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import migration.MigrationHolder
import network.ApiModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.ApiServer

@RunWith(RobolectricTestRunner::class)
class NotificationNewsFeedTest {
    private val server = ApiServer()
    private val app = ApplicationProvider.getApplicationContext<DBApplication>()

    @After
    fun stop() {
        server.stop()
        // Closing and nulling the shared instance makes the next test open a new database instead
        // of reusing this one's rows.
        NotificationSettingsDatabase.instance?.close()
        NotificationSettingsDatabase.instance = null
    }

    @Test
    fun theCentreListsTheNotifiedStoriesOfTheCategoriesLeftOnAndATapMarksOneRead() = runBlocking {
        server.startForApp()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        app.onCreate()
        // This same database object goes into the local data source below, so the category
        // inserted next is the one the feed filters by.
        val categories = NotificationSettingsProvider(ContextHolder(app)).getDatabase()
        // sports turned off in the notification settings
        withContext(Dispatchers.IO) { categories.insertCategory(NotificationCategory(3, "Sports", "Sports", "news", false, true)) }
        // The counter is held here so the offset the feed writes can be asserted afterwards.
        val counter = CounterPrefs(app)
        val sources = NotificationNewsFeedDataSources(
            NotificationNewsFeedClient(ApiModule(app.provideCoreComponent()).create(NotificationNewsFeedApi::class.java)),
            NotificationCenterNewsLocalDataSource(DatabaseModule(AppContextModule(app), MigrationHolder(1)).newsFeedNotificationDao(), counter, categories),
        )
        val feed = NotificationNewsFeedUseCase(sources, DisplayDateFormatter(Dispatchers.Default), Dispatchers.IO)
        // first suspends past loading emissions until a Success arrives; the cast only holds
        // because of that predicate.
        val stories = (feed(Unit).first { it is Result.Success } as Result.Success).data
        assertEquals(listOf("nc-103", "nc-101"), stories.map { it.ntid })
        // The offset is written as a side effect of loading the feed.
        assertEquals(1766007200000L, counter.countOffset)

        NotificationStoryReadUseCase(sources, Dispatchers.IO)("nc-101")
        // A fresh collection after the read, so the flags come from the stored state and not from
        // the earlier list.
        val read = (feed(Unit).first { it is Result.Success } as Result.Success).data
        // Maps in list order: "nc-103" stays unselected, and the tapped "nc-101" is now selected.
        assertEquals(listOf(false, true), read.map { it.selected })
    }
}
