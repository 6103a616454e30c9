/*
 * The video feed's subscription nudge for the page at holderViewPosition: whether its nudge view
 * shows, and whether only the Indian price is shown.
 */
package videofeed

data class VideoFeedNavigation(
    val holderViewPosition: Int,
    val shouldShowNudgeView: Boolean,
    val shouldDisplayOnlyINR: Boolean,
)
