/*
 * Creates ExoPlayer instances from the injected renderers factory, track selector and load
 * control, then attaches the priority task manager and media audio attributes. Each createPlayer
 * call returns a new player that shares those injected objects.
 */
package app.media.player

import android.content.Context
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.PriorityTaskManager
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.LoadControl
import androidx.media3.exoplayer.RenderersFactory
import androidx.media3.exoplayer.trackselection.MappingTrackSelector
import androidx.media3.exoplayer.util.EventLogger

class PlayerFactory(
    private val renderersFactory: RenderersFactory,
    private val trackSelector: MappingTrackSelector,
    private val loadControl: LoadControl,
    private val priorityTaskManager: PriorityTaskManager,
    private val audioHandler: EventLogger
) {
    fun createPlayer(context: Context): ExoPlayer {
        // config holds the built ExoPlayer itself, not a builder.
        val config = ExoPlayer.Builder(context, renderersFactory)
            .setTrackSelector(trackSelector)
            .setLoadControl(loadControl)
            .build()
            .apply { setPriorityTaskManager(priorityTaskManager) }
        // With handleAudioFocus set to true, the player requests and gives up audio focus itself,
        // for example pausing when another app takes focus.
        with(config) {
            setAudioAttributes(
                AudioAttributes.Builder()
                    .setUsage(C.USAGE_MEDIA)
                    .setContentType(C.AUDIO_CONTENT_TYPE_MOVIE)
                    .build(),
                /* handleAudioFocus= */ true
            )
        }
        return config
    }
}
