package com.valbeto.features.videofeed.common.ui

import android.os.Bundle
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import androidx.core.os.bundleOf
import com.bhaskar.divyamarathi.R
import com.valbeto.DBApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The news-and-video redirect opens the story's news detail, then its video detail, and leaves itself */
@RunWith(RobolectricTestRunner::class)
class VideoNewsDetailControllerTest {
    private val app = ApplicationProvider.getApplicationContext<DBApplication>()

    /**
     * The controller's arguments as its decoder reads them (a nested value under dotted keys). Its deep
     * link's template names the summary by one placeholder, which can't carry an object, so the
     * arguments are handed over as a bundle.
     */
    private fun open(args: Bundle): NavHostFragment {
        app.onCreate()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        val graph = host.navController.navInflater.inflate(R.xml.nav_graph)
        // The app's home is the start; a plain screen stands for it here
        graph.setStartDestination(R.id.fontSizeFragment)
        host.navController.setGraph(graph, bundleOf("source" to "Profile"))
        host.navController.navigate(R.id.videoNewsDetailController, args)
        shadowOf(Looper.getMainLooper()).idle()
        return host
    }

    @Test
    fun opensNewsDetailThenVideoDetailAndPopsItself() {
        val host = open(bundleOf(
            "source" to "Video", "subSource" to "Feed", "index" to "4",
            "videoSummaryDeepLinkData.storyId" to "9002", "videoSummaryDeepLinkData.source" to "Video",
            "videoSummaryDeepLinkData.category.id" to "3", "videoSummaryDeepLinkData.category.nameEn" to "Entertainment",
            "videoSummaryDeepLinkData.video.url" to "https%3A%2F%2Fmedia.example.invalid%2Fvideo%2F2.mp4",
        ))
        // The latest started comes first
        val (video, news) = generateSequence { shadowOf(app).nextStartedActivity }.map { it.data.toString() }.toList()
        assertTrue(news, news.contains("9002") && news.contains("Entertainment"))
        assertTrue(video, video.startsWith("dbapp://videodetail/") && video.contains("9002") && video.contains("Feed"))
        assertNotEquals(R.id.videoNewsDetailController, host.navController.currentDestination?.id)
    }

    @Test
    fun withoutASummaryNothingIsOpened() {
        val host = open(bundleOf("source" to "Video"))
        assertNull(shadowOf(app).nextStartedActivity)
        assertEquals(R.id.fontSizeFragment, host.navController.currentDestination?.id)
    }
}
