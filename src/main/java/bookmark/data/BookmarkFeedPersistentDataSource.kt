/*
 * Holds what the bookmark feed needs for storage: the bookmark DAO, a fetch wrapper, the cursor
 * DAO, and a date formatter that parseFeedItem reads. A refresh replaces every stored entry for
 * one screen category with a new list and then records the paging cursor.
 */
package bookmark.data

import app.bookmark.data.BookmarkDao
import app.zalrotia.CursorInfoDao
import app.database.migration.RemoteFetcher
import app.date.DisplayDateFormatter
import app.keyvalue.KeyValueDao
import com.valbeto.libraries.appcoredatabase.bookmark.BookmarkFeedWithScreenInfo
import com.valbeto.libraries.appcoredatabase.cursortracker.CursorInfoEntity
import com.valbeto.libraries.newscommonmodels.feed.models.FeedItemTypes

class BookmarkFeedPersistentDataSource(
    val bookmarkFeedScreenInfoDao: BookmarkDao,
    private val iDatabase: RemoteFetcher,
    val cursorInfoDao: CursorInfoDao,
    val displayDateFormatter: DisplayDateFormatter,
    val supportedFeedItemTypes: Array<FeedItemTypes>,
    val transientStringKeyValueDao: KeyValueDao,
) {

    suspend fun refreshBookmarkFeedItemEntities(
        entities: List<BookmarkFeedWithScreenInfo>,
        cursorInfo: CursorInfoEntity,
        screenCatId: Long,
    ): Boolean {
        // The delete and the insert run in that order inside one fetch block. Deleting first means
        // entries already stored for this category are not kept alongside the new ones.
        iDatabase.fetch {
            bookmarkFeedScreenInfoDao.deleteByScreenCatId(screenCatId)
            bookmarkFeedScreenInfoDao.insertAll(entities)
        }
        // The cursor is saved only after the block returns, so it is not written if the block
        // throws.
        cursorInfoDao.insertCursor(cursorInfo)
        // The result is always true; a failure shows up as an exception, not as false.
        return true
    }

}
