/*
 * List model for one news-feed notification. displayTime is declared in the body, so data-class
 * equality ignores it and copy() resets it to null.
 */
package app.notification.newsfeed

data class NotificationNewsFeedItem(
    val ntid: String,
    val description: String,
    val imageUrl: String?,
    val landingLink: String,
    val sentTime: Long,
    val notifType: String,
    val selected: Boolean,
) {
    var displayTime: String? = null
}
