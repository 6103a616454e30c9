/*
 * Classifies each pager selection as an automatic scroll, a manual scroll or no scroll. It records
 * the result in the fragment for consumption tracking, then reports the new page to the view
 * model.
 */
package videofeed.player

import android.util.Log
import androidx.viewpager2.widget.ViewPager2
import app.video.events.VideoScrollType as ScrollType
import com.valbeto.features.videofeed.feed.ui.VideoFeedFragment
import timber.log.Timber

class PageChangeListener(private val feedFragment: VideoFeedFragment) :
    ViewPager2.OnPageChangeCallback() {
    /**
     * -1 means no page has been selected yet.
     */
    private var lastPage: Int = -1

    override fun onPageSelected(newPage: Int) {
        super.onPageSelected(newPage)
        feedFragment.apply {
            // The first selection, or one flagged by the fragment, is not counted as a scroll.
            val nonSwipe = (lastPage == -1 || wasVisible)
            val nonUserScrollType = when {
                // AUTO applies when the page matches the currentPosition set before a programmatic
                // move, such as the end-of-video advance; any other swipe is MANUAL.
                !nonSwipe && currentPosition == newPage -> ScrollType.AUTO
                !nonSwipe -> ScrollType.MANUAL
                else -> ScrollType.NONE
            }
            // The previous page is stored so that a prefetch event for it can be matched one time.
            savedPagePosition = lastPage
            posToScrollTypeMap.put(newPage, nonUserScrollType)
            // Clearing currentPosition and wasVisible makes each flag apply to one selection only.
            currentPosition = -1
            wasVisible = false
        }
        lastPage = newPage
        if (Timber.treeCount > 0) {
            Timber.log(Log.VERBOSE, null as Throwable?, "onPageSelected: $newPage")
        }
        feedFragment.viewModel.onPageChanged(newPage, 2)
    }
}
