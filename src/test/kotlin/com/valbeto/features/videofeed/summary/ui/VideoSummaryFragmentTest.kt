/*
 * Each test starts the ApiServer, prepares the device and runs the app's onCreate, then opens a
 * VideoSummaryFragment through LocationScreens from a summary's deep link. The first test reads
 * the fragment's single view holder to check the title, the category label, the read-article row
 * and a built player. It then follows share to the chooser intent and checks that its text carries
 * the shareUrl. The second test seeds 101 viewed rows, opens a 30-second silent file and waits
 * until the story appears among the stored rows. The @After stops the server and closes the
 * databases, which the tests would otherwise share.
 */
package com.valbeto.features.videofeed.summary.ui

import android.content.Intent
import androidx.core.view.isVisible
import androidx.test.core.app.ApplicationProvider
import app.database.TestDatabases
import app.player.silence
import app.support.toDeepLinkOpenable
import com.valbeto.launcher.runUntilTicking
import com.valbeto.libraries.appcoredatabase.videofeed.LanlaTroEntity
import com.valbeto.DBApplication
import com.valbeto.features.locationselection.ui.LocationScreens
import com.valbeto.libraries.actions.data.Category
import com.valbeto.libraries.actions.data.VideoSummary
import com.valbeto.libraries.actions.data.VideoSummaryDeepLinkData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.ApiServer

/** One video opened by its dbapp:// summary link: the link's video, category and article row in the screen's row, its player prepared, its share; a video played past its viewed time is stored as viewed */
@RunWith(RobolectricTestRunner::class)
class VideoSummaryFragmentTest {
    private val server = ApiServer()

    /**
     * This runs after each test, even a failing one, so a later test starts with no server running
     * and the databases closed.
     */
    @After
    fun stop() {
        server.stop()
        TestDatabases.close()
    }

    @Test
    fun playsTheLinksVideo() {
        server.startForApp()
        LocationScreens.device()
        val app = ApplicationProvider.getApplicationContext<DBApplication>()
        app.onCreate()
        val summary = VideoSummaryDeepLinkData(
            storyId = "9002", category = Category("7", "National", "Desh"), showReadArticle = true, source = "Video",
            shareUrl = "https://news.example/video/9002",
            video = VideoSummary(caption = "River in spate", url = "https://media.example.invalid/video/2.mp4"),
        )
        val screens = LocationScreens(summary.toDeepLinkOpenable().deepLink)
        val fragment = screens.current() as VideoSummaryFragment
        val row = fragment.videoViewHolder.binding
        assertEquals("River in spate", row.textItemVideoTitle.text.toString())
        // Category is given three values here, and the row shows the third one, "Desh", not
        // "National".
        assertEquals("Desh", row.textItemVideoCategory.text.toString())
        assertTrue(row.layoutItemVideoReadFullArticle.isVisible)
        assertNotNull(fragment.videoViewHolder.player)
        row.textItemVideoShare.performClick()
        // Peeking leaves the intent in place, so nextStartedActivity below still returns it.
        screens.waitUntil { shadowOf(app).peekNextStartedActivity() != null }
        val chooser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The getParcelableExtra overload without a class argument is deprecated, and the
        // suppression keeps this call quiet.
        @Suppress("DEPRECATION")
        val text = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(text, text.contains("https://news.example/video/9002"))
    }

    @Test
    fun aVideoPlayedPastItsViewedTimeIsStoredAndTheOldestViewedOnesDropped() {
        server.startForApp()
        LocationScreens.device()
        ApplicationProvider.getApplicationContext<DBApplication>().onCreate()
        val viewed = TestDatabases.module().lanlaTroDao()
        // Reads the viewed table's story ids on the IO dispatcher, blocking so that the result can
        // be compared directly.
        fun stored() = runBlocking(Dispatchers.IO) { viewed.getAllLanlaTro().map { it.storyId } }
        runBlocking(Dispatchers.IO) {
            viewed.deleteAllLanlaTro()
            (1L..101L).forEach { viewed.insertLanlaTro(LanlaTroEntity(it, true, null, it)) }
        }
        val summary = VideoSummaryDeepLinkData(storyId = "9101", source = "Video",
            video = VideoSummary(caption = "Quiet river", url = silence(30).toURI().toString()))
        val screens = LocationScreens(summary.toDeepLinkOpenable().deepLink)
        screens.current() as VideoSummaryFragment
        // It plays on as the screen opens, past the time after which a video counts as viewed
        runUntilTicking { 9101L in stored() }
        // Past a hundred stored, the oldest forty made room for it
        assertEquals((41L..101L).toList() + 9101L, stored().sorted())
    }
}
