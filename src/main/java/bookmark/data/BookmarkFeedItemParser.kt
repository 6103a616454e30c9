/*
 * Converts one bookmark feed record into a FeedItem through BookmarkMapper, using the data
 * source's date formatter. Any exception from the mapping is logged together with the record, and
 * an UnknownFeedItem is returned instead, so the error does not reach the caller.
 */
package bookmark.data

import app.bookmark.data.SocialBookmarkFeed
import app.core.logging.ExceptionLogger
import bookmark.mapper.toFeedItem
import com.valbeto.libraries.newscommonmodels.feed.models.feeditems.FeedItem
import com.valbeto.libraries.newscommonmodels.feed.models.feeditems.UnknownFeedItem

suspend fun parseFeedItem(
    feedItem: SocialBookmarkFeed,
    dataSource: BookmarkFeedPersistentDataSource,
): FeedItem {
    return try {
        feedItem.toFeedItem(dataSource.displayDateFormatter)
    } catch (e: Exception) {
        ExceptionLogger.logNormal(
            "bookmark_exception",
            "feed item $feedItem parsing failed with exception ${e.message}",
            e
        )
        // Returned in place of the failed record, so the function still produces a FeedItem.
        UnknownFeedItem()
    }
}
