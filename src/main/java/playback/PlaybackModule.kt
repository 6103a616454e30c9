/*
 * The player module's media sources: progressive sources that read an episode's URL through the
 * default data source (http, https, file and content URIs) on the given context.
 */
package playback

import android.content.Context
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.exoplayer.source.ProgressiveMediaSource

class PlaybackModule(private val context: Context) : MediaSourceFactoryProvider {
    override fun createMediaSourceFactory(): ProgressiveMediaSource.Factory =
        ProgressiveMediaSource.Factory(DefaultDataSource.Factory(context))
}
