package com.valbeto.features.videofeed.detail.ui

import androidx.test.core.app.ApplicationProvider
import app.database.TestDatabases
import app.support.toDeepLinkOpenable
import app.video.VideoFeedAdapter
import app.video.events.VideoScrollType
import com.valbeto.DBApplication
import com.valbeto.features.locationselection.ui.LocationScreens
import com.valbeto.libraries.actions.data.VideoDetailDeepLinkData
import com.valbeto.libraries.actions.data.VideoSummary
import com.valbeto.libraries.actions.data.VideoSummaryDeepLinkData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.ApiServer

/** A story's video detail, opened by its dbapp:// link against the stand-in server: the opened video and then its category's others in the pager, a swipe counted as the reader's */
@RunWith(RobolectricTestRunner::class)
class VideoDetailFragmentTest {
    private val server = ApiServer()

    @After
    fun stop() {
        server.stop()
        TestDatabases.close()
    }

    @Test
    fun pagesTheStorysVideos() {
        server.startForApp()
        LocationScreens.device()
        ApplicationProvider.getApplicationContext<DBApplication>().onCreate()
        val database = TestDatabases.module()
        runBlocking(Dispatchers.IO) {
            // Videos or cities another test left would reorder or filter the list
            database.videoDetailDao().deleteAllVideoData()
            database.lanlaTroDao().deleteAllLanlaTro()
            database.cityDataDao().clearCitySelection()
            database.rajyaDataDao().clearSelection()
        }
        val summary = VideoSummaryDeepLinkData(storyId = "9002", source = "Video", video = VideoSummary(url = "https://media.example.invalid/video/2.mp4"))
        val screens = LocationScreens(VideoDetailDeepLinkData("Video", summary).toDeepLinkOpenable().deepLink)
        val fragment = screens.current() as VideoDetailFragment
        val adapter = fragment.binding.viewPager.adapter as VideoFeedAdapter
        screens.waitUntil { adapter.itemCount >= 5 }
        // The opened video first, then the others of its category
        assertEquals(listOf(9002L, 9005L, 9008L, 9011L, 9001L), (0..4).map { adapter.findItem(it)!!.storyId })
        fragment.binding.viewPager.currentItem = 1
        screens.waitUntil { fragment.posToScrollTypeMap[1] == VideoScrollType.MANUAL }
    }
}
