/*
 * Converts a stored news-feed notification into its list item. It copies each field unchanged,
 * then sets displayTime by formatting sentTime, read as epoch milliseconds through Date.
 */
package app.notification.newsfeed

import app.date.DisplayDateFormatter
import com.valbeto.libraries.appcoredatabase.notificationcenter.NewsFeedNotificationEntity
import java.util.Date

internal suspend fun NewsFeedNotificationEntity.toNotificationNewsFeedItem(
    formatter: DisplayDateFormatter,
): NotificationNewsFeedItem {
    return NotificationNewsFeedItem(
        ntid = ntid,
        description = description,
        imageUrl = imageUrl,
        landingLink = landingLink,
        sentTime = sentTime,
        notifType = notifType,
        selected = selected
    ).apply {
        // Set inside apply because displayTime is not a constructor parameter.
        displayTime = formatter.format(Date(sentTime))
    }
}
