/*
 * Checks the news feed DAOs against a test database. Feed items are inserted or updated in place,
 * reranked, counted by id, paged with their read marks and cooling-off meta info, and deleted by
 * screen category. Read stories are stored, trimmed from the oldest and deleted. Every DAO comes
 * from one module, and the database is closed after each test.
 */
package app.storage.newsfeed

import androidx.room.paging.LimitOffsetDataSource
import app.database.TestDatabases
import com.valbeto.libraries.appcoredatabase.newsfeed.NewsFeedMetaInfoEntity
import com.valbeto.libraries.appcoredatabase.newsfeed.NewsFeedReadStoryEntity
import com.valbeto.libraries.appcoredatabase.newsfeed.NewsFeedWithScreenInfo
import com.valbeto.libraries.appcoredatabase.socialscommons.ActivitiesCountsEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NewsFeedDaosTest {
    private val module = TestDatabases.module()

    @After
    fun close() = TestDatabases.close()

    /**
     * Builds a feed item with the fixed 1 and "story" that the queries below pass. Only storyId,
     * id, data and rank vary, and rank defaults to 5.
     */
    private fun item(storyId: Long, id: Long, data: String, rank: Int = 5) =
        NewsFeedWithScreenInfo(storyId, id, 1, "story", "t1", data, 0, true, rank, null, MetadataEntity("s", "c", "n", "u"))

    @Test
    fun storesFeedItemsAndPagesThemWithTheirCountsAndReadMarks() = runBlocking {
        val dao = module.newsFeedDao()
        // Both rows are new, so the insert returns their row ids 1 and 2.
        assertEquals(listOf(1L, 2L), dao.insertOrUpdateFeedItems(listOf(item(11, 1, "a"), item(12, 2, "b"))))
        // An item already stored is updated in place, and its insert result is -1.
        assertEquals(-1L, dao.insertOrUpdateFeedItems(listOf(item(11, 1, "a2"), item(13, 3, "c"))).first())
        // Ranking story 13 (item 3) first puts "c" ahead of "a2" and "b"; "a2" shows that item 1
        // was updated.
        dao.updateRanks(listOf(13L))
        assertEquals(listOf("c", "a2", "b"), dao.getFeedItemsByType(1, 10, "story").map { it.data })
        // Ids 1 and 2 are stored and 9 is not, so the count is 2.
        assertEquals(2, dao.countFeedItemsByIds(listOf(1, 2, 9), 1))

        module.activitiesCountsDao().insert(ActivitiesCountsEntity(12, true, 7))
        module.newsFeedReadStoryDao().insertReadStory(NewsFeedReadStoryEntity(11, true, null, 1))
        // Item 2 is cooling off for a day after it was seen, so the page leaves it out.
        module.newsFeedMetaInfoDao().insert(NewsFeedMetaInfoEntity(2, System.currentTimeMillis(), 86_400_000))
        // loadRange runs its query synchronously, so it runs on the IO dispatcher rather than on
        // the thread runBlocking holds.
        val page = withContext(Dispatchers.IO) {
            @Suppress("UNCHECKED_CAST")
            val source = dao.getActiveFeedItems(1, 10, arrayListOf("story"), emptyList()).create() as LimitOffsetDataSource<SocialCategoryFeed>
            source.loadRange(0, 10)
        }
        // Item 2 is dropped by its meta info and item 3 leads by rank, so the page is 3 then 1.
        // Item 1's story 11 carries the read mark inserted above.
        assertEquals(listOf(3L, 1L), page.map { it.newsFeedWithScreenInfo.id })
        assertEquals(true, page[1].newsFeedReadStoryEntity?.hadRead)
        // Every item was inserted under screen category 1, so the type query then comes back
        // empty.
        dao.deleteByScreenCatId(1)
        assertEquals(0, dao.getFeedItemsByType(1, 10, "story").size)
    }

    @Test
    fun keepsReadStoriesAndDropsTheOldest() = runBlocking {
        val dao = module.newsFeedReadStoryDao()
        (1L..4L).forEach { dao.insertReadStory(NewsFeedReadStoryEntity(it, true, null, it * 10)) }
        withContext(Dispatchers.IO) {
            dao.deleteOldestReadStories(2)
            assertEquals(2, dao.countReadStories())
        }
        // Dropping the two oldest of four stories leaves 3 and 4, so deleting 3 leaves only 4.
        dao.deleteReadStoriesByIds(listOf(3))
        assertEquals(listOf(4L), dao.getAllReadStories().map { it.storyId })
        dao.deleteAllReadStories()
        assertEquals(0, dao.getAllReadStories().size)
    }
}
