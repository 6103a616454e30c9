/*
 * Two singleton outcomes, Accepted or Dismissed, so when checks on them are exhaustive.
 */
package bookmark.ui

sealed class FeedEvent {
    object Accepted : FeedEvent()
    object Dismissed : FeedEvent()
}
