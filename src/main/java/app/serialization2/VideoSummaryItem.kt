/*
 * Read-only contract for a summary entry, with a flag telling whether it is a video.
 */
package app.serialization2

interface VideoSummaryItem {
    val title: String?
    val isVideo: Boolean
    val source: String
    val url: String?
}
