/*
 * Lets a video holder read volume and mute state and release resources.
 */
package app.video

/**
 * Interface for playback control operations.
 */
interface PlaybackControls {
    val volume: Float

    fun isMuted(): Boolean

    fun release()
}
