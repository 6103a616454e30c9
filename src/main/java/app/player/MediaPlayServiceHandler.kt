/*
 * Bridges an ExoPlayer and the UI. handleCommand turns commands into player calls, while player
 * callbacks and a polling loop turn playback into PlayerState values on a StateFlow. Because it
 * registers itself as the player's listener on construction, the state follows playback changes
 * from any source. While playing, the position is republished every 500 ms as Progress, and
 * pausing publishes Playing with isPlaying false.
 */
package app.player

import android.annotation.SuppressLint
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class MediaPlayServiceHandler(val player: ExoPlayer) : Player.Listener {

    /**
     * Starts as Idle. As a StateFlow, it gives collectors only the latest value and skips values
     * equal to the current one.
     */
    private val playerState = MutableStateFlow<PlayerState>(PlayerState.Idle)
    val playerStateFlow: StateFlow<PlayerState> = playerState.asStateFlow()

    private val job: Job = SupervisorJob()

    init {
        player.addListener(this)
    }

    suspend fun handleCommand(command: PlayerCommand) {
        when (command) {
            PlayerCommand.SeekBack -> player.seekBack()
            PlayerCommand.SeekForward -> player.seekForward()
            PlayerCommand.PlayPause -> {
                // Rewinding after the end lets PlayPause replay the track instead of toggling a
                // finished one.
                if (player.playbackState == Player.STATE_ENDED) {
                    player.seekToDefaultPosition()
                }

                if (player.isPlaying) {
                    player.pause()
                    stopProgressUpdate()
                } else {
                    player.play()
                    // Integer division truncates, so 2750 ms becomes 2 seconds.
                    playerState.value = PlayerState.Playing(
                        isPlaying = true,
                        currentPositionInSec = player.currentPosition / 1000
                    )
                    launchProgressUpdate()
                }
            }
            PlayerCommand.Pause -> {
                stopProgressUpdate()
                player.pause()
            }
            is PlayerCommand.Seek -> {
                // For example, 0.25 of a 200000 ms track seeks to 50000 ms.
                player.seekTo((command.progress * player.duration).toLong())
            }
        }
    }

    /**
     * Cancels a progress loop that is still running and starts a new one in job, so a play
     * command and the isPlaying change that follows it leave one loop running.
     */
    private fun launchProgressUpdate() {
        job.cancelChildren()
        CoroutineScope(Dispatchers.Main + job).launch {
            startProgressUpdate()
        }
    }

    /**
     * The loop never exits by itself and ends only when the coroutine running it is cancelled.
     */
    private suspend fun startProgressUpdate() {
        while (true) {
            delay(500)
            playerState.value = PlayerState.Progress(player.currentPosition)
        }
    }

    /**
     * Cancels the children of job, then publishes the current position as a paused Playing state.
     */
    private fun stopProgressUpdate() {
        job.cancelChildren()
        playerState.value = PlayerState.Playing(
            isPlaying = false,
            currentPositionInSec = player.currentPosition / 1000
        )
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        playerState.value = PlayerState.Playing(
            isPlaying = isPlaying,
            currentPositionInSec = player.currentPosition / 1000
        )
        if (isPlaying) {
            launchProgressUpdate()
        } else {
            stopProgressUpdate()
        }
    }

    @SuppressLint("SwitchIntDef")
    override fun onPlaybackStateChanged(playbackState: Int) {
        // Only buffering and ready are mapped; idle and ended leave the last state in place.
        when (playbackState) {
            Player.STATE_BUFFERING -> {
                playerState.value = PlayerState.Buffering(player.currentPosition)
            }

            Player.STATE_READY -> {
                playerState.value = PlayerState.Ready(player.duration)
            }
        }
    }

}
