/*
 * Lets a video holder read volume and mute state and release resources.
 */
package app.video

/**
 * Interface for playback control operations.
 */
interface PlaybackControls {
    fun getVolume(): Float

    fun isMuted(): Boolean

    fun release()
}
