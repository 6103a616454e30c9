/*
 * Builds players and media sources for the video detail screen through the fragment's
 * exoPlayerFactory and mediaSourceFactory. Each new player gets its own VideoPlayerListener, so
 * its finished playback advances that fragment's pager.
 */
package videodetail

import android.net.Uri
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import app.video.PlayerFactory
import com.valbeto.features.videofeed.detail.ui.VideoDetailFragment

class VideoPlayerFactory(
    private val fragment: VideoDetailFragment,
) : PlayerFactory {
    override fun createPlayer(): ExoPlayer {
        // requireContext throws if the fragment is not attached, so players can only be made while
        // it is.
        val context = fragment.requireContext()
        val exoPlayer = fragment.exoPlayerFactory.createPlayer(context)
        exoPlayer.addListener(VideoPlayerListener(fragment))
        return exoPlayer
    }

    override fun createMediaSource(dataUri: Uri): ProgressiveMediaSource {
        val mediaItem = MediaItem.fromUri(dataUri)
        return fragment.mediaSourceFactory.createMediaSource(mediaItem)
    }
}
