package com.valbeto.features.videofeed.feed.ui

import androidx.test.core.app.ApplicationProvider
import app.database.TestDatabases
import app.support.toDeepLinkOpenable
import androidx.recyclerview.widget.RecyclerView
import app.video.VideoFeedAdapter
import app.video.VideoViewHolder
import app.video.events.VideoScrollType
import com.valbeto.DBApplication
import com.valbeto.features.locationselection.ui.LocationScreens
import com.valbeto.launcher.runUntilTicking
import com.valbeto.libraries.actions.data.VideoFeedDeepLinkData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.ApiServer

/** The video tab, opened by its dbapp:// link against the stand-in server: the feed's videos newest first in the pager, a swipe counted as the reader's, a video's mute kept on the next rows */
@RunWith(RobolectricTestRunner::class)
class VideoFeedFragmentTest {
    private val server = ApiServer()

    @After
    fun stop() {
        server.stop()
        TestDatabases.close()
    }

    private fun openFeed(): Pair<LocationScreens, VideoFeedFragment> {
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
        return screens to screens.current() as VideoFeedFragment
    }

    @Test
    fun pagesTheFeedsVideos() {
        val (screens, fragment) = openFeed()
        val adapter = fragment.binding!!.viewPager.adapter as VideoFeedAdapter
        screens.waitUntil { adapter.itemCount >= 5 }
        assertEquals((9001L..9005L).toList(), (0..4).map { adapter.findItem(it)!!.storyId })
        fragment.binding!!.viewPager.currentItem = 1
        screens.waitUntil { fragment.posToScrollTypeMap.get(1) == VideoScrollType.MANUAL }
    }

    @Test
    fun aVideosButtonMutesItAndTheNextRowsUntilATapBringsTheSoundBack() {
        val (_, fragment) = openFeed()
        val viewPager = fragment.binding!!.viewPager
        val pager = viewPager.getChildAt(0) as RecyclerView
        // the row on screen once it plays: the fifth video where the first page came in while the pager showed the loading row
        lateinit var row: VideoViewHolder
        runUntilTicking {
            (pager.findViewHolderForAdapterPosition(viewPager.currentItem) as? VideoViewHolder)?.also { row = it }?.player?.playWhenReady == true
        }
        // the video row built after it before the mute (before it, where an image or the feed's end comes next)
        val next = listOf(1, -1).firstNotNullOf { pager.findViewHolderForAdapterPosition(row.bindingAdapterPosition + it) as? VideoViewHolder }
        row.binding.buttonItemVideoMute.performClick()
        assertEquals(listOf(0f to 1, 1f to 0), listOf(row, next).map { it.player!!.volume to it.binding.buttonItemVideoMute.drawable.level })
        viewPager.currentItem = next.bindingAdapterPosition
        runUntilTicking { next.player?.playWhenReady == true }
        val mute = next.binding.buttonItemVideoMute
        assertEquals(0f to 1, next.player!!.volume to mute.drawable.level)
        mute.performClick()
        assertEquals(1f to 0, next.player!!.volume to mute.drawable.level)
    }
}
