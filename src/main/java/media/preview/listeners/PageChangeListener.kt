/*
 * Reacts to ViewPager2 page changes in two ways. It tells the gallery view model which page is
 * selected, and it records the furthest page reached. A selection event carries the position and
 * the current list size, and is posted only once the media list has a value.
 */
package media.preview.listeners

import android.util.Log
import androidx.viewpager2.widget.ViewPager2
import com.valbeto.features.mediapreview.ui.FullImageGalleryFragment
import timber.log.Timber
import event.Event
import kotlin.math.max

class PageChangeListener (
    private val fragment : FullImageGalleryFragment
) : ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        selectPage(position)
    }

    private fun selectPage(position: Int) {
        fragment.apply {
            gvm.onItemSelected(position)
            // scrollDepth counts pages, not indexes. Selecting position 4 after a depth of 3 gives
            // max(5, 3) = 5, and going back never lowers it.
            scrollDepth = max(position + 1, scrollDepth)
        }
    }

    private fun FullImageGalleryViewModel.onItemSelected(position: Int) {
        if (Timber.treeCount > 0) {
            Timber.log(Log.VERBOSE, null as Throwable?, "onItemSelected -> $position")
        }
        mediaListObservable.value?.apply {
            if (Timber.treeCount > 0) {
                Timber.log(Log.VERBOSE, null as Throwable?, " onItemSelected -> $position sending event to ui, total : $size")
            }
            uiStateLiveData.value = uiStateLiveData.value?.copy(
                selectionChangeEvent = Event(
                    SelectionChangeUiState(
                        currentIndex = position,
                        totalCount = size
                    )
                )
            )
        }
    }
}
