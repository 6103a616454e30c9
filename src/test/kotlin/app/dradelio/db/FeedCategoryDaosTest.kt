/*
 * Checks two DAOs from TestDatabases' module, which is closed after each test. The first test
 * shows that clearAndInsertDradeLio with true replaces all rows, while false adds rows and keeps
 * the old ones. The second test shows that the two upsert calls fill separate fields of a single
 * row per category id.
 */
package app.dradelio.db

import app.database.TestDatabases
import com.valbeto.libraries.appcoredatabase.dradelio.DradeLioEntity
import com.valbeto.libraries.appcoredatabase.dradelio.FeedCategoryLastVisitedTimeEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FeedCategoryDaosTest {
    private val module = TestDatabases.module()

    @After
    fun close() = TestDatabases.close()

    @Test
    fun storesCategoriesOfAParent() = runBlocking {
        val dao = module.dradeLioDao()
        // Trace: ids 1 and 2 go in under home with true, then id 3 under local with false, and
        // home still lists 1 and 2. Repeating the insert with true leaves only id 3, so home is
        // empty.
        dao.clearAndInsertDradeLio(listOf(DradeLioEntity(1, "news", "News", null, null, "home", 1), DradeLioEntity(2, "sport", "Sport", "img", "m", "home", 2)), true)
        assertEquals(1, dao.countDradeLioById(2))
        dao.clearAndInsertDradeLio(listOf(DradeLioEntity(3, "city", "City", null, null, "local", 1)), false)
        assertEquals(listOf(1L, 2L), dao.getDradeLioByParent("home").first().map { it.id })
        dao.clearAndInsertDradeLio(listOf(DradeLioEntity(3, "city", "City", null, null, "local", 1)), true)
        assertEquals(emptyList<Long>(), dao.getDradeLioByParent("home").first().map { it.id })
    }

    @Test
    fun upsertsVisitAndFetchTimesOfACategory() = runBlocking {
        val dao = module.categoryLastVisitedTimeDao()
        dao.upsertLastVisitTime(5, 100)
        dao.upsertLastFetchSuccessTime(5, 200)
        dao.upsertLastFetchSuccessTime(6, 300)
        // getByCatId is called inside withContext(Dispatchers.IO), off the runBlocking thread.
        withContext(Dispatchers.IO) {
            assertEquals(FeedCategoryLastVisitedTimeEntity(5, 100, 200), dao.getByCatId(5))
            // Category 6 only had a fetch time written, so its visit time reads back as 0.
            assertEquals(FeedCategoryLastVisitedTimeEntity(6, 0, 300), dao.getByCatId(6))
        }
    }
}
