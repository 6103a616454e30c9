/*
 * Supplies the video player and media sources by delegating to factories held on the
 * VideoSummaryFragment, so the fragment must have them ready before createPlayer or
 * createMediaSource is called.
 */
package videosummary

import android.content.Context
import android.net.Uri
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import app.video.PlayerFactory
import com.valbeto.features.videofeed.summary.ui.VideoSummaryFragment

class PlaybackPlayerProvider(
    private val fragment: VideoSummaryFragment,
    private val context: Context
) : PlayerFactory {
    override fun createPlayer(): ExoPlayer {
        return fragment.playerFactory.createPlayer(context).apply {
            // Every player loops its playlist, so a clip restarts after it ends.
            repeatMode = Player.REPEAT_MODE_ALL
        }
    }

    override fun createMediaSource(uri: Uri): ProgressiveMediaSource {
        return fragment.mediaSourceFactory.createMediaSource(MediaItem.fromUri(uri))
    }

}
