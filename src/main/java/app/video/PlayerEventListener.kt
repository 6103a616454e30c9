/*
 * Turns player state changes into consumption events on the holder. Type 1 means playback became
 * ready and type 2 means it stopped. Errors are only logged. The wasReady flag makes sure an idle
 * state counts as a stop only after a ready state came first.
 */
package app.video

import android.util.Log
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import timber.log.Timber
import app.video.events.VideoEvent

class PlayerEventListener(private val controller: VideoViewHolder) : Player.Listener {
    /**
     * Set on every ready state and cleared whenever a stop is reported.
     */
    private var wasReady = false


    override fun onPlayerErrorChanged(e: PlaybackException?) {
        super.onPlayerErrorChanged(e)
        if (Timber.treeCount > 0) {
            // A null error still logs, and each field shows as null.
            Timber.log(Log.DEBUG, null as Throwable?, "VIDEO: onPlayerErrorChanged, code: ${e?.errorCode} ${e?.message} ${e?.printStackTrace()}")
        }
    }

    override fun onPlayerError(error: PlaybackException) {
        super.onPlayerError(error)
        if (Timber.treeCount > 0) {
            Timber.log(Log.DEBUG, null as Throwable?, "VIDEO: onPlayerError, code: ${error.errorCode} ${error.message} ${error.printStackTrace()}")
        }
    }

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        super.onPlayerStateChanged(playWhenReady, playbackState)
        if (Timber.treeCount > 0) {
            Timber.tag("PlayerListener").log(Log.VERBOSE, null as Throwable?, "onPlayerStateChanged pos: ${controller.bindingAdapterPosition}, playWhenReady: $playWhenReady, playbackState: $playbackState")
        }
        // Reported on every ready callback, including repeats while it stays ready.
        if (playbackState == Player.STATE_READY) {
            wasReady = true
            val state = controller.createPlaybackState()
            controller.eventListener.invoke(
                controller.bindingAdapterPosition,
                VideoEvent.ConsumptionVideoEvent(1, state)
            )
        }

        // Report a stop when playback goes idle after being ready, is paused while ready, or ends
        if (playbackState == Player.STATE_IDLE && wasReady || playbackState == Player.STATE_READY && !playWhenReady || playbackState == Player.STATE_ENDED) {
            // Example: READY with playWhenReady false sends event 1 and then event 2 in the same
            // call and leaves wasReady false, so a later IDLE sends no second stop.
            wasReady = false
            val state = controller.createPlaybackState()
            controller.eventListener.invoke(
                controller.bindingAdapterPosition,
                VideoEvent.ConsumptionVideoEvent(2, state)
            )
        }
    }
}
