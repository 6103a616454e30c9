package com.valbeto.features.videofeed.feed.ui

import androidx.test.core.app.ApplicationProvider
import app.database.TestDatabases
import app.support.toDeepLinkOpenable
import app.video.VideoFeedAdapter
import app.video.events.VideoScrollType
import com.valbeto.DBApplication
import com.valbeto.features.locationselection.ui.LocationScreens
import com.valbeto.libraries.actions.data.VideoFeedDeepLinkData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.ApiServer

/** The video tab, opened by its dbapp:// link against the stand-in server: the feed's videos newest first in the pager, a swipe counted as the reader's */
@RunWith(RobolectricTestRunner::class)
class VideoFeedFragmentTest {
    private val server = ApiServer()

    @After
    fun stop() {
        server.stop()
        TestDatabases.close()
    }

    @Test
    fun pagesTheFeedsVideos() {
        server.startForApp()
        LocationScreens.device()
        ApplicationProvider.getApplicationContext<DBApplication>().onCreate()
        val database = TestDatabases.module()
        runBlocking(Dispatchers.IO) {
            // Videos, viewed marks or cities another test left would reorder or filter the feed
            database.videoFeedDao2().deleteAllFeedItems()
            database.lanlaTroDao().deleteAllLanlaTro()
            database.cityDataDao().clearCitySelection()
            database.rajyaDataDao().clearSelection()
        }
        val screens = LocationScreens(VideoFeedDeepLinkData("Home").toDeepLinkOpenable().deepLink)
        val fragment = screens.current() as VideoFeedFragment
        val adapter = fragment.binding!!.viewPager.adapter as VideoFeedAdapter
        screens.waitUntil { adapter.itemCount >= 5 }
        assertEquals((9001L..9005L).toList(), (0..4).map { adapter.findItem(it)!!.storyId })
        fragment.binding!!.viewPager.currentItem = 1
        screens.waitUntil { fragment.posToScrollTypeMap.get(1) == VideoScrollType.MANUAL }
    }
}
