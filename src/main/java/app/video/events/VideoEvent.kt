/*
 * Declares sealed video events for action, screen and consumption. Each carries an integer type
 * and nullable playback info. Only Screen defaults its type (to 1); the others must be given one.
 */
package app.video.events

sealed class VideoEvent<Type> {
    abstract val playbackInfo: VideoPlaybackInfo?

    data class Action(
        val type: Int,
        override val playbackInfo: VideoPlaybackInfo?,
    ) : VideoEvent<Any>()

    data class Screen(
        val type: Int = 1,
        override val playbackInfo: VideoPlaybackInfo?,
    ) : VideoEvent<Any>()

    data class Consumption(
        val type: Int,
        override val playbackInfo: VideoPlaybackInfo?,
    ) : VideoEvent<Any>()
}
