/*
 * Pairs a list position with a bookmarked flag as one value.
 */
package bookmark.ui

data class BookmarkNoInternetState(
    val position: Int,
    val isBookmarked: Boolean,
)
