/*
 * Builds a bare AppCompatActivity holding a NavHostFragment on the app's nav graph, starting at
 * fontSizeFragment, then navigates to the deep link that VideoNewsDetailControllerDeepLinkData
 * builds. The controller destination is expected to start one activity for the news detail and one
 * for the video detail, then leave the back stack. Robolectric's application shadow records those
 * started intents, which the tests drain and inspect. With no summary, nothing is started and the
 * start destination stays current.
 */
package com.valbeto.features.videofeed.common.ui

import android.net.Uri
import androidx.navigation.NavDeepLink
import app.deeplink6.BundleLazy
import app.support.toDeepLinkOpenable
import com.valbeto.libraries.actions.data.*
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

    /** The controller opened by the deep link its action model builds, through the app's nav graph */
    private fun open(data: VideoNewsDetailControllerDeepLinkData): NavHostFragment {
        app.onCreate()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        val graph = host.navController.navInflater.inflate(R.xml.nav_graph)
        // The app's home is the start; a plain screen stands for it here
        graph.setStartDestination(R.id.fontSizeFragment)
        // The start destination gets a source argument of "Profile", so the graph is set with the
        // arguments its start screen reads.
        host.navController.setGraph(graph, bundleOf("source" to "Profile"))
        host.navController.navigate(Uri.parse(data.toDeepLinkOpenable().deepLink))
        // Idling the main looper runs the navigation and whatever the controller posts, so the
        // started intents are recorded before the test reads them.
        shadowOf(Looper.getMainLooper()).idle()
        return host
    }

    @Test
    fun opensNewsDetailThenVideoDetailAndPopsItself() {
        val summary = VideoSummaryDeepLinkData(storyId = "9002", source = "Video", category = Category("3", "Entertainment"),
            video = VideoSummary(caption = "Dam gates & a rainbow", url = "https://media.example.invalid/video/2.mp4?q=1"))
        val host = open(VideoNewsDetailControllerDeepLinkData("Video", summary, "Feed", 4))
        // The latest started comes first
        val (video, news) = generateSequence { shadowOf(app).nextStartedActivity }.map { it.data.toString() }.toList()
        assertTrue(news, news.contains("9002") && news.contains("Entertainment"))
        // the summary reaches the video detail whole, through both links
        val detail = NavDeepLink(VideoDetailDeepLinkData("").getTypeName()).getMatchingArguments(Uri.parse(video), emptyMap())!!
        // Equality with a freshly built VideoDetailDeepLinkData proves that the source, the whole
        // summary (including the caption's "&" and the url's query), "Feed" and 4 all survived
        // both encodings.
        assertEquals(VideoDetailDeepLinkData("Video", summary, "Feed", 4), BundleLazy(VideoDetailDeepLinkData::class) { detail }.value)
        // The controller must no longer be current once it has handed both screens on.
        assertNotEquals(R.id.videoNewsDetailController, host.navController.currentDestination?.id)
    }

    @Test
    fun withoutASummaryNothingIsOpened() {
        val host = open(VideoNewsDetailControllerDeepLinkData("Video"))
        assertNull(shadowOf(app).nextStartedActivity)
        // The controller never became current here, so the graph is still on its start screen.
        assertEquals(R.id.fontSizeFragment, host.navController.currentDestination?.id)
    }
}
