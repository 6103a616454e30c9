/*
 * Checks that bookmark rows are stored, paged by content type, and deleted by story id or all at
 * once.
 */
package app.bookmark.data

import androidx.room.paging.LimitOffsetDataSource
import app.database.TestDatabases
import com.valbeto.libraries.appcoredatabase.bookmark.BookmarkFeedWithScreenInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BookmarkDaoTest {
    private val dao = TestDatabases.module().bookmarkDao()

    @After
    fun close() = TestDatabases.close()

    /**
     * Builds the paging data source for type "story" and loads up to ten rows from offset 0, which
     * covers all three inserted rows; the cast reaches loadRange on Room's LimitOffsetDataSource.
     */
    @Suppress("UNCHECKED_CAST")
    private suspend fun bookmarks() = withContext(Dispatchers.IO) {
        (dao.getFeedByCategory(arrayListOf("story")).create() as LimitOffsetDataSource<SocialBookmarkFeed>).loadRange(0, 10)
    }

    @Test
    fun storesBookmarkedStoriesAndPagesThem() = runBlocking {
        // Bookmarks live under screen category -3.
        dao.insertAll(listOf(BookmarkFeedWithScreenInfo(1, 11, -3, "story", null, "d1"), BookmarkFeedWithScreenInfo(2, 12, -3, "story", "t", "d2"), BookmarkFeedWithScreenInfo(3, 13, -3, "video", null, "d3")))
        // Only the two "story" rows match; the "video" row is left out.
        assertEquals(2, bookmarks().size)
        dao.deleteByStoryId(1)
        assertEquals(1, bookmarks().size)
        dao.deleteAll()
        assertEquals(0, bookmarks().size)
    }
}
