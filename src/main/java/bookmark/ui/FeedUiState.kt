package bookmark.ui

import event.Event
import com.valbeto.libraries.newscommonmodels.data.domain.ShareContent

// Default events start out already consumed so they are never delivered.
data class FeedUiState(
    val scrollToTop: Event<Boolean> = Event(false).apply { getContentIfNotHandled() },
    val navigateToShare: Event<ShareContent?> = Event<ShareContent?>(null).apply { getContentIfNotHandled() },
    val markBookmarkIconSelected: Event<Unit> = Event(Unit).apply { getContentIfNotHandled() },
    val bookmarkNoInternetState: Event<BookmarkNoInternetState?> =
        Event<BookmarkNoInternetState?>(null).apply { getContentIfNotHandled() },
    val showBookmarkFailedErrorMessageWithoutToast: Event<Int?> = Event<Int?>(null).apply { getContentIfNotHandled() }
)
