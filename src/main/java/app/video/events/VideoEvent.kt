/*
 * Declares sealed video events for action, screen and consumption. Each carries an integer type
 * and nullable playback info. Only Screen defaults its type (to 1); the others must be given one.
 */
package app.video.events

sealed class VideoEvent<Type> {
    abstract val playbackInfo: VideoPlaybackInfo?

    data class ActionVideoEvent(
        val type: Int,
        override val playbackInfo: VideoPlaybackInfo?,
    ) : VideoEvent<Any>() {
        // The player's controls send 3 and 4 (play, pause), 5 and 6 (skip forward, back)
        companion object {
            const val TYPE_MUTED = 1
            const val TYPE_UN_MUTED = 2
            const val TYPE_RESUMED = 3
            const val TYPE_PAUSED = 4
            const val TYPE_FORWARD_SKIP = 5
            const val TYPE_BACKWARD_SKIP = 6
            const val TYPE_SPEED_CHANGED = 7
        }
    }

    data class ScreenVideoEvent(
        val type: Int = 1,
        override val playbackInfo: VideoPlaybackInfo?,
    ) : VideoEvent<Any>()

    data class ConsumptionVideoEvent(
        val type: Int,
        override val playbackInfo: VideoPlaybackInfo?,
    ) : VideoEvent<Any>() {
        // The player sends 1 once it is ready to play and 2 when it stops
        companion object {
            const val TYPE_VIDEO_PLAYED = 1
            const val TYPE_VIDEO_STOPPED = 2
        }
    }
}
