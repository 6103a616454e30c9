/*
 * Lets callers obtain a Media3 ProgressiveMediaSource.Factory without building one themselves.
 */
package playback

import androidx.media3.exoplayer.source.ProgressiveMediaSource

interface MediaSourceFactoryProvider {
    fun createMediaSourceFactory(): ProgressiveMediaSource.Factory
}
