/*
 * Checks the category preference DAO: replacing the categories, reading the selected ids and
 * changing the selection.
 */
package app.cysatra.room

import app.database.TestDatabases
import com.valbeto.libraries.appcoredatabase.categorypreference.CysaTraDataEntity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CategoryPreferenceDaoTest {
    private val dao = TestDatabases.module().categoryPreferenceDao()

    @After
    fun close() = TestDatabases.close()

    @Test
    fun replacesCategoriesAndKeepsTheUsersSelection() = runBlocking {
        dao.clearAndInsertCategories(listOf(CysaTraDataEntity(1, "One", "one", "u1", false), CysaTraDataEntity(2, "Two", "two", "u2", true)))
        assertEquals(listOf(2L), dao.getSelectedIds())
        // Sets the selection to exactly the given ids: 1 becomes selected and 2, selected before,
        // no longer is.
        dao.updateCategories(listOf(1L))
        assertEquals(listOf(1L), dao.getSelectedIdsFlow().first())
        assertEquals(listOf(1L, 2L), dao.getAllOrdered().first().map { it.categoryId })
        // Replacing the categories drops 1 and 2 together with their selection.
        dao.clearAndInsertCategories(listOf(CysaTraDataEntity(3, "Three", "three", "u3", false)))
        assertEquals(listOf(3L), dao.getAllOrdered().first().map { it.categoryId })
    }
}
