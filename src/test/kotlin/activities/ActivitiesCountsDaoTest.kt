/*
 * Exercises the activities-counts DAO on the test database: a bookmark update for a story with no
 * row leaves a row holding that story's mark and click time, rows read back by story id one at a
 * time and as a list, and deleteAll empties the table.
 */
package activities

import app.database.TestDatabases
import com.valbeto.libraries.appcoredatabase.socialscommons.ActivitiesCountsEntity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ActivitiesCountsDaoTest {
    private val dao = TestDatabases.module().activitiesCountsDao()

    @After
    fun close() = TestDatabases.close()

    @Test
    fun storesBookmarksAndReadsThemBackByStory() = runBlocking {
        assertNull(dao.getByStoryId(1))
        dao.getAndUpdateBookmark(storyId = 1, bookmark = true, clickTime = 100)
        dao.insertAll(listOf(ActivitiesCountsEntity(2, false, 50)))
        assertEquals(ActivitiesCountsEntity(1, true, 100), dao.getByStoryId(1))
        // Sorted by story id because the test does not rely on the order the query returns.
        val stored = dao.getActivitiesCountsByStoryIds(listOf(1, 2)).first().sortedBy { it.storyId }
        assertEquals(listOf(ActivitiesCountsEntity(1, true, 100), ActivitiesCountsEntity(2, false, 50)), stored)
        dao.deleteAll()
        assertEquals(emptyList<ActivitiesCountsEntity>(), dao.getActivitiesCountsByStoryIds(listOf(1, 2)).first())
    }
}
