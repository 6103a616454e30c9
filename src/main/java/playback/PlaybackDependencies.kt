/*
 * What a full-screen video player is built from: the media source factory of the playback module,
 * the default track selector and load control, and the application context.
 */
package playback

import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.LoadControl
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.exoplayer.trackselection.MappingTrackSelector

class PlaybackDependencies(
    val contextHolder: ContextHolder,
    private val playbackModule: MediaSourceFactoryProvider,
    val applicationContextHolder: ApplicationContextHolder,
) {
    fun createMediaSourceFactory(): ProgressiveMediaSource.Factory = playbackModule.createMediaSourceFactory()

    fun createTrackSelector(): MappingTrackSelector = DefaultTrackSelector(contextHolder.context)

    fun createLoadControl(): LoadControl = DefaultLoadControl()
}
