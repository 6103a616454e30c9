/*
 * Advances the video detail pager by one page when playback ends with playWhenReady set, reading
 * and writing the fragment's view pager and lastPage directly. It stops at the end of the list:
 * with 5 items and current item 4, the next page 5 is not below 5, so nothing moves.
 */
package videodetail

import android.util.Log
import androidx.media3.common.Player
import timber.log.Timber
import com.valbeto.features.videofeed.detail.ui.VideoDetailFragment

class VideoPlayerListener(
    private val fragment: VideoDetailFragment,
) : Player.Listener {
    // Moves on to the next video once the current one has finished playing.
    override fun onPlayerStateChanged(
        playWhenReady: Boolean,
        playbackState: Int,
    ) {
        if (playWhenReady && playbackState == Player.STATE_ENDED) {
            val nextPage = fragment.binding.viewPager.currentItem + 1
            if (Timber.treeCount > 0) {
                Timber.log(Log.DEBUG, null as Throwable?, "VIDEO: videoDetailFragment: moveToNextVideo : $nextPage")
            }

            // Throws if the pager has no adapter when a video ends.
            val adapter = requireNotNull(fragment.binding.viewPager.adapter)
            if (nextPage < adapter.itemCount) {
                fragment.lastPage = nextPage
                fragment.binding.viewPager.currentItem = nextPage
            }
        }
    }
}
