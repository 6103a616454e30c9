/*
 * Advances the feed's pager to the next page when the current video finishes while set to play, so
 * videos follow one another without a swipe.
 */
package videofeed.player

import android.util.Log
import androidx.media3.common.Player
import com.valbeto.features.videofeed.feed.ui.VideoFeedFragment
import timber.log.Timber

class PlayerEventListener(private val feedFragment: VideoFeedFragment) : Player.Listener {

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        if (playWhenReady && playbackState == Player.STATE_ENDED) {
            val nextIndex = feedFragment.binding!!.viewPager.currentItem + 1
            if (Timber.treeCount > 0) {
                Timber.log(Log.DEBUG, null as Throwable?, "VIDEO : videoFeedFragment: moveToNextVideo : $nextIndex")
            }
            val itemCount = requireNotNull(feedFragment.binding!!.viewPager.adapter).itemCount
            // Nothing happens on the last page: with 5 items and current item 4, nextIndex is 5
            // and fails this check.
            val hasNextPage = nextIndex < itemCount

            if (hasNextPage) {
                // Setting currentPosition to the target first lets PageChangeListener see that the
                // selection matches it and record the move as ScrollType.AUTO.
                feedFragment.currentPosition = nextIndex
                feedFragment.binding!!.viewPager.setCurrentItem(nextIndex)
            }
        }
    }
}
