package app.player

import android.content.Context
import android.os.Looper
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.test.core.app.ApplicationProvider
import com.valbeto.launcher.runUntilTicking
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The full player's commands (play and pause, ten seconds back and forward, scrub to a fraction)
 * through MediaPlayServiceHandler, over an ExoPlayer set up as the app's player module sets it up,
 * playing 30 seconds of silence from a local file.
 */
@RunWith(RobolectricTestRunner::class)
class MediaPlayServiceHandlerTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private lateinit var player: ExoPlayer
    private lateinit var handler: MediaPlayServiceHandler

    @Before
    fun setUp() {
        player = ExoPlayer.Builder(context).setSeekForwardIncrementMs(10000L).setSeekBackIncrementMs(10000L).build()
        handler = MediaPlayServiceHandler(player)
        player.setMediaItem(MediaItem.fromUri(silence(30).toURI().toString()))
        player.prepare()
        runUntilTicking { player.playbackState == Player.STATE_READY }
    }

    @After
    fun tearDown() = player.release()

    @Test
    fun commandsSeekPlayAndPauseTheEpisode() = runBlocking {
        assertEquals(PlayerState.Ready(30000), handler.playerStateFlow.value)

        // Scrubbing to a quarter of the episode, then ten seconds forward and back
        handler.handleCommand(PlayerCommand.Seek(0.25f))
        runUntilTicking { player.currentPosition == 7500L }
        handler.handleCommand(PlayerCommand.SeekForward)
        runUntilTicking { player.currentPosition == 17500L }
        handler.handleCommand(PlayerCommand.SeekBack)
        runUntilTicking { player.currentPosition == 7500L }

        // Play publishes the position in whole seconds; the handler then keeps reporting progress
        val playing = CoroutineScope(Dispatchers.Main.immediate).launch { handler.handleCommand(PlayerCommand.PlayPause) }
        assertTrue(player.playWhenReady)
        assertEquals(PlayerState.Playing(isPlaying = true, currentPositionInSec = 7), handler.playerStateFlow.value)
        playing.cancel()

        handler.handleCommand(PlayerCommand.Pause)
        assertFalse(player.playWhenReady)
        assertEquals(PlayerState.Playing(isPlaying = false, currentPositionInSec = 7), handler.playerStateFlow.value)
    }

    @Test
    fun pausedEpisodeStaysPausedAsTimeGoesOn() = runBlocking {
        CoroutineScope(Dispatchers.Main.immediate).launch { handler.handleCommand(PlayerCommand.PlayPause) }
        runUntilTicking { player.isPlaying }
        handler.handleCommand(PlayerCommand.Pause)
        val paused = handler.playerStateFlow.value
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(paused, handler.playerStateFlow.value)
    }
}
