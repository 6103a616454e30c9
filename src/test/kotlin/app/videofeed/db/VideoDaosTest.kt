/*
 * Checks three video DAOs against the test database. Feed items are inserted once, reranked,
 * counted and paged. Video details are stored with their base story and paged by rank. Viewed
 * entries are trimmed from the oldest and deleted. Paged queries are read by creating the
 * limit-offset source and loading its first 20 rows.
 */
package app.videofeed.db

import androidx.room.paging.LimitOffsetDataSource
import app.database.TestDatabases
import com.valbeto.libraries.appcoredatabase.videofeed.LanlaTroEntity
import com.valbeto.libraries.appcoredatabase.videofeed.VideoBaseStoryFetchedEntity
import com.valbeto.libraries.appcoredatabase.videofeed.VideoDetailItemEntity
import com.valbeto.libraries.appcoredatabase.videofeed.VideoFeedItemEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class VideoDaosTest {
    private val module = TestDatabases.module()

    @After
    fun close() = TestDatabases.close()

    @Suppress("UNCHECKED_CAST")
    private fun <T : Any> page(factory: androidx.paging.DataSource.Factory<Int, T>) = (factory.create() as LimitOffsetDataSource<T>).loadRange(0, 20)

    /**
     * Only story id, media id and summary vary. The publish time is fixed at Date(1000), which the
     * paging check reads back.
     */
    private fun feedItem(storyId: Long, media: String, summary: String) =
        VideoFeedItemEntity(storyId, media, "t", "c", null, null, summary, null, Date(1000), null, null, "h")

    @Test
    fun videoFeedItemsAreInsertedUpdatedAndPaged() = runBlocking {
        val dao = module.videoFeedDao2()
        dao.insertFeedItems(listOf(feedItem(1, "m1", "one"), feedItem(2, "m2", "two")))
        // An item already stored is not inserted twice: it comes back as -1.
        assertEquals(listOf(-1L), dao.insertFeedItems(listOf(feedItem(2, "m2", "two again"))))
        dao.updateFeedRanks(listOf(2L))
        val (count, items) = withContext(Dispatchers.IO) {
            // Story 1 matches by id and "m2" by media id, so the count is 2. Story 9 isn't stored,
            // so excluding it leaves both items in the page.
            dao.countMatchingFeedItems(arrayListOf(1L), arrayListOf("m2")) to page(dao.getFeedItemsExcludingStory(9))
        }
        assertEquals(2, count)
        assertEquals(listOf("one", "two"), items.map { it.videoSummary })
        assertEquals(Date(1000), items[0].publishTime)
        // After deleteAllFeedItems the same page query returns no rows.
        dao.deleteAllFeedItems()
        assertEquals(0, withContext(Dispatchers.IO) { page(dao.getFeedItemsExcludingStory(9)).size })
    }

    @Test
    fun videoDetailsAreStoredPerBaseStory() = runBlocking {
        val dao = module.videoDetailDao()
        dao.insertBaseStory(VideoBaseStoryFetchedEntity(7))
        // Storing base story 7 makes its count 1, and deleteAllVideoData later brings it back to
        // 0.
        assertEquals(1, dao.getBaseStoryCount(7))
        // Every detail belongs to base story 7 and takes the given rank.
        fun detail(storyId: Long, rank: Int) = VideoDetailItemEntity(storyId, "m$storyId", null, null, null, null, "s$storyId", null, null, null, null, null, 7, rank)
        dao.insertVideoDetails(listOf(detail(7, 1), detail(8, 3), detail(9, 2)))
        val details = withContext(Dispatchers.IO) { page(dao.getVideoDetailsPaged(0, 7)) }
        // Details come out by rank, story 9 (rank 2) before story 8 (rank 3). The detail with
        // story id 7 is not in the page.
        assertEquals(listOf(9L, 8L), details.map { it.storyId })
        dao.deleteAllVideoData()
        assertEquals(0, dao.getBaseStoryCount(7))
        assertEquals(0, withContext(Dispatchers.IO) { page(dao.getVideoDetailsPaged(0, 7)).size })
    }

    @Test
    fun viewedVideosAreKeptAndTheOldestDropped() = runBlocking {
        val dao = module.lanlaTroDao()
        (1L..3L).forEach { dao.insertLanlaTro(LanlaTroEntity(it, true, null, it)) }
        withContext(Dispatchers.IO) {
            // Dropping the oldest one of three leaves two. Deleting story 2 then leaves only 3, so
            // the one dropped was story 1.
            dao.deleteOldestLanlaTro(1)
            assertEquals(2, dao.getLanlaTroCount())
        }
        dao.deleteLanlaTroByStoryIds(listOf(2L))
        assertEquals(listOf(3L), dao.getAllLanlaTro().map { it.storyId })
        dao.deleteAllLanlaTro()
        assertEquals(0, dao.getAllLanlaTro().size)
    }
}
