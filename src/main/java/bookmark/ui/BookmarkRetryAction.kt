/*
 * Calls retry on the fragment view model's feedListing each time it is invoked.
 */
package bookmark.ui

import com.valbeto.features.bookmark.ui.BookmarkFragment

class BookmarkRetryAction(private val fragment: BookmarkFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.feedListing.retry()
    }
}
