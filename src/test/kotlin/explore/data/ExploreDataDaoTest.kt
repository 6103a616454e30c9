/*
 * Stores explore entries through the DAO of the shared test database. Checks that full-text search
 * finds them and that clear-and-insert replaces the whole set.
 */
package explore.data

import app.database.TestDatabases
import com.valbeto.libraries.appcoredatabase.explore.ExploreDataEntity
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
class ExploreDataDaoTest {
    /**
     * The DAO comes from the shared test database module, which close() releases after each test.
     */
    private val dao = TestDatabases.module().exploreDataDao()

    @After
    fun close() = TestDatabases.close()

    @Test
    fun storesExploreEntriesAndFindsThemByFullTextSearch() = runBlocking {
        dao.clearAndInsertExploreDataList(arrayListOf(ExploreDataEntity(1, "cricket", "Cricket", null), ExploreDataEntity(2, "politics", "Politics", "img")))
        assertEquals(listOf(1L, 2L), dao.observeAll().first().map { it.exploreId })
        // The search runs on the IO dispatcher, and the trailing star in "polit*" makes it a
        // prefix match.
        assertEquals(listOf("politics"), withContext(Dispatchers.IO) { dao.searchExploreData("polit*").map { it.nameEn } })
        dao.clearAndInsertExploreDataList(arrayListOf(ExploreDataEntity(3, "sports", "Sports", null)))
        // After the second clear-and-insert the politics row is gone, so clearing removes every
        // earlier row, not only the ones being replaced.
        assertEquals(emptyList<String>(), withContext(Dispatchers.IO) { dao.searchExploreData("polit*").map { it.nameEn } })
    }
}
