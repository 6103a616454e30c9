/*
 * Snapshot of player length, position, mute, speed and play state; seek fields stay mutable and
 * optional.
 */
package app.video.events

data class VideoPlaybackInfo(
    val videoLengthInMs: Long,
    val currentLengthInMs: Long,
    val isMute: Boolean,
    val playbackSpeed: Float,
    var seekLength: Long? = null,
    var seekMethod: PlaybackSource? = null,
    val isPlaying: Boolean
)
