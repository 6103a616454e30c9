/*
 * Read-only string fields that every feed entry exposes to its consumers.
 */
package app.serialization2

interface FeedItem2 {
    val id: String
    val title: String?
    val deepLink: String?
    val source: String
}
