/*
 * Checks that next-article feeds are stored per category and joined with their bookmark counts. It
 * also checks that deleting one category's data keeps items another category still links to. The
 * helper builds one info row and one item row for a category and next story, with the story id in
 * the header so rows can be told apart after deletion.
 */
package nextarticle

import app.database.TestDatabases
import com.valbeto.libraries.appcoredatabase.nextarticle.NextArticleFeedInfoEntity
import com.valbeto.libraries.appcoredatabase.nextarticle.NextArticleFeedItemEntity
import com.valbeto.libraries.appcoredatabase.socialscommons.ActivitiesCountsEntity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class NextArticleDaoTest {
    private val module = TestDatabases.module()

    @After
    fun close() = TestDatabases.close()

    private fun feed(catId: Long, nextId: Long) = NextArticleFeed(
        NextArticleFeedInfoEntity(1, catId, nextId, "cat", false, 5),
        NextArticleFeedItemEntity(nextId, null, "Header $nextId", null, Date(2000), null, null, null, null, "blog"),
        null,
    )

    @Test
    fun storesNextArticlesPerCategoryWithTheirBookmarks() = runBlocking {
        val dao = module.nextArticleDao()
        // Story 101 goes in twice, under categories 1 and 2, so its item row is shared while story
        // 100 belongs to category 1 alone.
        dao.insertNextArticleFeedInfoList(listOf(feed(1, 100), feed(1, 101), feed(2, 101)))
        // Only story 101 gets a counts row, so category 1 reads bookmark null for 100 and true for
        // 101.
        module.activitiesCountsDao().insert(ActivitiesCountsEntity(101, true, 3))
        val stored = dao.observeFeed(1).first()
        assertEquals(listOf(100L, 101L), stored.map { it.nextArticleFeedItemEntity.storyId })
        assertEquals(listOf(null, true), stored.map { it.activitiesCountsEntity?.bookmark })
        assertEquals(Date(2000), stored[0].nextArticleFeedItemEntity.publishTime)
        // Item 101 is shared with category 2, so only item 100 goes with category 1.
        dao.deleteAllNextArticleFeedData(1)
        assertEquals(emptyList<Long>(), dao.observeFeed(1).first().map { it.nextArticleFeedItemEntity.storyId })
        assertEquals(listOf("Header 101"), dao.observeFeed(2).first().map { it.nextArticleFeedItemEntity.header })
        // A raw query on the item table shows the delete removed item 100 itself, not just its
        // link to category 1, while shared item 101 remains.
        val items = module.appCoreDatabase().openHelper.readableDatabase.query("SELECT storyId FROM next_article_feed_item")
        assertEquals(listOf(101L), items.use { c -> generateSequence { if (c.moveToNext()) c.getLong(0) else null }.toList() })
    }
}
