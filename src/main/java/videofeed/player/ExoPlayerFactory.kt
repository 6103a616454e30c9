/*
 * Adapts the fragment's player and media source factories to the PlayerFactory interface. Every
 * player it creates gets a PlayerEventListener, so a finished video advances the feed.
 */
package videofeed.player

import android.net.Uri
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import app.video.PlayerFactory
import com.valbeto.features.videofeed.feed.ui.VideoFeedFragment

class ExoPlayerFactory(private val feedFragment: VideoFeedFragment) : PlayerFactory {
    override fun createPlayer(): ExoPlayer {
        val player = feedFragment.exoPlayerFactory.createPlayer(feedFragment.requireContext())
        // Each call adds a new listener, and all of them are bound to the same fragment.
        player.addListener(PlayerEventListener(feedFragment))
        return player
    }

    override fun createMediaSource(uri: Uri): ProgressiveMediaSource {
        return feedFragment.mediaSourceFactory.createMediaSource(MediaItem.fromUri(uri))
    }
}
