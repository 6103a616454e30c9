/*
 * Turns a stored social bookmark's feed JSON back into a FeedItem, then sets its cached time and
 * replaces its activity counts.
 */
package bookmark.mapper

import app.bookmark.data.SocialBookmarkFeed
import app.date.DisplayDateFormatter
import com.valbeto.libraries.newscommonmodels.feed.models.FeedItemSerializationStrategy
import com.valbeto.libraries.newscommonmodels.feed.models.feeditems.FeedItem
import com.valbeto.libraries.newscommonmodels.feed.ui.model.ActivityCounts
import kotlinx.serialization.json.Json

private val json = Json {
    ignoreUnknownKeys =true
    // isLenient also accepts relaxed JSON syntax, such as unquoted strings, that strict mode
    // rejects.
    isLenient = true
    // exclude the things from the json which are not defined the models
}
suspend fun SocialBookmarkFeed.toFeedItem(dateFormatter: DisplayDateFormatter): FeedItem =
    json.decodeFromString(FeedItemSerializationStrategy, this.bookmarkFeedWithScreenInfo.data)
        .apply {
            // Both calls run on the decoded item before it is returned, so callers never see it
            // without a cached time or counts.
            initCachedTime(dateFormatter)
            updateActivityCount(ActivityCounts(true))
        }
