/*
 * Maps each stored bookmark row of the paged list to its FeedItem through parseFeedItem, with the
 * data source's date formatter. Paging calls it on its fetch thread, where it waits for the parse.
 */
package bookmark.data

import androidx.arch.core.util.Function
import app.bookmark.data.SocialBookmarkFeed
import com.valbeto.libraries.newscommonmodels.feed.models.feeditems.FeedItem
import kotlinx.coroutines.runBlocking

class BookmarkFeedItemMapper(private val dataSource: BookmarkFeedPersistentDataSource) : Function<SocialBookmarkFeed, FeedItem> {
    override fun apply(input: SocialBookmarkFeed): FeedItem = runBlocking { parseFeedItem(input, dataSource) }
}
