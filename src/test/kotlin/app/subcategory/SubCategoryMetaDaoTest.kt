/*
 * Checks that the sub-category meta DAO stores a category's JSON metadata under its id. The lookup
 * is read through the first value of its flow, and that value is null once the id is deleted.
 */
package app.subcategory

import app.database.TestDatabases
import com.valbeto.libraries.appcoredatabase.subcategory.SubCategoryMetaEntity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SubCategoryMetaDaoTest {
    private val dao = TestDatabases.module().subCategoryMetaDao()

    @After
    fun close() = TestDatabases.close()

    @Test
    fun storesTheMetadataOfACategory() = runBlocking {
        dao.insert(SubCategoryMetaEntity(4, "{\"a\":1}"))
        // The entity comes back equal to the one inserted, id and JSON text alike.
        assertEquals(SubCategoryMetaEntity(4, "{\"a\":1}"), dao.findByCategoryId(4).first())
        dao.deleteByCategoryId(4)
        assertNull(dao.findByCategoryId(4).first())
    }
}
