/*
 * Holds a BookmarkFeedApi instance in a private property and declares no members.
 */
package bookmark.feed.data

class BookmarkFeedRemoteSource(
  private val service: BookmarkFeedApi,
) {
  /** The API, as the repository reads it */
  val bookmarkFeedApi get() = service
}
