/*
 * Wraps an ExoPlayer so that each overridden call first delegates and then logs. The play and
 * pause calls also refresh the holder's play/pause button from the player's new playWhenReady
 * value. Seek, speed and playWhenReady changes are only logged.
 */
package app.video

import android.util.Log
import androidx.annotation.OptIn
import androidx.media3.common.ForwardingPlayer
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlayer
import timber.log.Timber

@OptIn(UnstableApi::class)
class PlayerWrapper(
    player: ExoPlayer,
    private val controller :  VideoViewHolder
) : ForwardingPlayer(player) {

    override fun pause() {
        // The base call runs first, so the playWhenReady passed below already shows the paused
        // state.
        super.pause()
        if (Timber.treeCount > 0) {
            Timber.log(Log.VERBOSE, null as Throwable?, "VIDEO: ForwardingPlayer pause ")
        }
        controller.updatePlayPauseButton(
            controller.player,
            playWhenReady
        )
    }

    override fun play() {
        // As in pause, the button update reads playWhenReady after the base call has set it.
        super.play()
        if (Timber.treeCount > 0) {
            Timber.log(Log.VERBOSE, null as Throwable?, "VIDEO: ForwardingPlayer play ")
        }
        controller.updatePlayPauseButton(
            controller.player,
            playWhenReady)
    }

    /**
     * Only play and pause update the button, so a direct playWhenReady change leaves it as it was.
     */
    override fun setPlayWhenReady(playWhenReady: Boolean) {
        super.setPlayWhenReady(playWhenReady)
        if (Timber.treeCount > 0) {
            Timber.log(Log.VERBOSE, null as Throwable?, "VIDEO: ForwardingPlayer setPlayWhenReady ${playWhenReady} ")
        }
    }

    override fun seekTo(positionMs: Long) {
        super.seekTo(positionMs)
        if (Timber.treeCount > 0) {
            Timber.log(Log.VERBOSE, null as Throwable?, "VIDEO: ForwardingPlayer seekTo positionMs ${positionMs} ")
        }
    }

    override fun setPlaybackSpeed(speed: Float) {
        super.setPlaybackSpeed(speed)
        if (Timber.treeCount > 0) {
            Timber.log(Log.VERBOSE, null as Throwable?, "VIDEO: ForwardingPlayer setPlaybackSpeed positionMs ${speed} ")
        }
    }
}
