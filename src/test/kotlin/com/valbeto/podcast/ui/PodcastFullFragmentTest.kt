package com.valbeto.podcast.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.MotionEvent
import android.view.View
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.test.core.app.ApplicationProvider
import app.mediasession.MediaSessionHolder
import com.valbeto.launcher.runUntilTicking
import app.player.silence
import com.bhaskar.divyamarathi.R
import com.valbeto.features.locationselection.ui.LocationScreens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The full podcast player opened by its dbapp:// link: it shows the episode's title after its
 * section, its controls drive the app's one player (the one MediaPlayService serves): play, ten
 * seconds forward and back, pause, scrub; it shares the title and opens the article.
 */
@RunWith(RobolectricTestRunner::class)
class PodcastFullFragmentTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Test
    fun theFullPlayerDrivesTheServicePlayer() {
        val episode = silence(30).toURI().toString()
        // The episode as the mini player loads it into the app's player
        val player = MediaSessionHolder(context).let { it.providePlayer(it.provideAudioAttributes()) }
        player.setMediaItem(MediaItem.fromUri(episode))
        player.prepare()
        runUntilTicking { player.playbackState == Player.STATE_READY }

        LocationScreens.device()
        val screens = LocationScreens("dbapp://podcast/full/?source=Home&storyId=7&title=Morning%20brief&slug=News&podcastUrl=${Uri.encode(episode)}")
        val fragment = screens.current() as PodcastFullFragment
        assertEquals("News: Morning brief", fragment.binding.textItemTitle.text.toString())
        val controls = fragment.binding.exoController
        assertSame(player, controls.player)

        controls.findViewById<View>(R.id.exo_play_pause).performClick()
        assertTrue(player.playWhenReady)
        controls.findViewById<View>(R.id.exo_ffwd).performClick()
        assertEquals(10000L, player.currentPosition)
        controls.findViewById<View>(R.id.exo_rew).performClick()
        assertEquals(0L, player.currentPosition)
        controls.findViewById<View>(R.id.exo_play_pause).performClick()
        assertFalse(player.playWhenReady)

        // Scrubbing the time bar to its middle
        val bar = controls.findViewById<View>(R.id.exo_progress)
        val y = bar.height / 2f
        val x = bar.width / 2f
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0))
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0))
        assertTrue(player.currentPosition.toString(), player.currentPosition in 13000L..17000L)

        // Sharing sends the title; the title and the read-full-article line open the article
        fragment.binding.exoController.findViewById<View>(R.id.ib_share).performClick()
        val share = shadowOf(fragment.requireActivity()).nextStartedActivity
        assertEquals(Intent.ACTION_SEND to "Morning brief", share.action to share.getStringExtra(Intent.EXTRA_TEXT))
        fragment.binding.textItemAudioReadFullArticle.performClick()
        val article = shadowOf(fragment.requireActivity()).nextStartedActivity.data.toString()
        assertTrue(article, article.startsWith("dbapp://newsfeed/detail/7?") && "&source=Audio&" in article)
    }
}
