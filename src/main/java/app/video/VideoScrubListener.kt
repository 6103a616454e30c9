/*
 * Turns a finished scrub on the media3 time bar into a forward or backward scrub report. On scrub
 * start the position goes into a LongRef that the caller also holds, and on scrub stop the
 * difference from it picks the direction before the stop position is passed to
 * trackPlaybackProgress.
 */
package app.video

import android.util.Log
import androidx.media3.ui.TimeBar
import app.video.events.PlaybackSource
import timber.log.Timber
import kotlin.jvm.internal.Ref
import kotlin.math.absoluteValue

class VideoScrubListener(
    private val scrubStartPosition: Ref.LongRef,
    private val seekHandler: VideoViewHolder,
) : TimeBar.OnScrubListener {
    override fun onScrubStart(
        timeBar: TimeBar,
        position: Long,
    ) {
        scrubStartPosition.element = position
    }

    override fun onScrubMove(
        timeBar: TimeBar,
        position: Long,
    ) {
    }

    override fun onScrubStop(
        timeBar: TimeBar,
        position: Long,
        canceled: Boolean,
    ) {
        val playbackSource = PlaybackSource.MANUAL
        // Debug log, only when a logger is installed
        if (Timber.treeCount > 0) {
            Timber.log(Log.DEBUG, null as Throwable?, "VIDEO: onScrubStop videoviewholder, seekbar progress: $position")
        }
        // Signed distance scrubbed: a start of 30000 and a stop of 12000 give -18000, which is
        // reported as a backward scrub of 18000.
        val playbackDuration: Long = position - scrubStartPosition.element

        // A zero distance takes the forward branch with a duration of 0.
        if (playbackDuration < 0) {
            // Backward Scrub
            seekHandler.notifyPlayerState(6, playbackDuration.absoluteValue, playbackSource)
        } else {
            // Forward Scrub
            seekHandler.notifyPlayerState(5, playbackDuration, playbackSource)
        }
        seekHandler.trackPlaybackProgress(position)
    }
}
