package com.valbeto.podcast.ui

import android.content.Context
import android.net.Uri
import android.view.View
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.test.core.app.ApplicationProvider
import app.mediasession.MediaSessionHolder
import app.player.runUntil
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

/**
 * The full podcast player opened by its dbapp:// link: it shows the episode's title after its
 * section, and its controls drive the app's one player (the one MediaPlayService serves): play,
 * ten seconds forward and back, pause.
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
        runUntil { player.playbackState == Player.STATE_READY }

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
    }
}
