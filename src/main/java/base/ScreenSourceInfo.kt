/*
 * Where a screen was opened from: the event source it started with, the control it was clicked
 * from, and the screen's own name.
 */
package base

data class ScreenSourceInfo(
    val originalEventSource: String,
    val clickedFrom: String,
    val screenName: String,
)
