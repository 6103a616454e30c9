/*
 * On each ViewPager2 page selection, records the page just left and how the new page was reached,
 * then notifies the view model. The fragment fields it writes, currentPage and posToScrollTypeMap,
 * are read by VideoFeedListener when tracking completion and consumption events.
 */
package videodetail

import android.util.Log
import androidx.viewpager2.widget.ViewPager2
import timber.log.Timber
import app.video.events.VideoScrollType as ScrollType
import com.valbeto.features.videofeed.detail.ui.VideoDetailFragment

internal class PageChangeCallback(
    private val fragment: VideoDetailFragment,
) : ViewPager2.OnPageChangeCallback() {
    /**
     * Stays -1 until the first selection, so the first page always gets ScrollType.NONE.
     */
    private var previousPosition = -1

    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        val detachedPosition: Int = previousPosition
        fragment.currentPage = detachedPosition
        // Example: moving from page 2 to page 3 with isVisibleToUser false gives AUTO if lastPage
        // is 3 and MANUAL otherwise; with isVisibleToUser true it gives NONE.
        val type: ScrollType =
            if (detachedPosition == -1 || fragment.isVisibleToUser) ScrollType.NONE else {
                if (fragment.lastPage == position) ScrollType.AUTO else ScrollType.MANUAL
            }
        fragment.posToScrollTypeMap.put(position, type)
        // Both flags are reset so they affect only this one selection.
        fragment.lastPage = -1
        fragment.isVisibleToUser = false
        previousPosition = position
        if (Timber.treeCount > 0) {
            Timber.log(Log.VERBOSE, null as Throwable?, "onPageSelected: $position")
        }
        fragment.viewModel.onPageChanged(position, 2)
    }
}
