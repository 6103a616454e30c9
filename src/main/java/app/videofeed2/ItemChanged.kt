/*
 * Pairs a list position with the VideoStateChangePayload for the item at that position.
 */
package app.videofeed2

data class ItemChanged(val position: Int, val payload: VideoStateChangePayload)
