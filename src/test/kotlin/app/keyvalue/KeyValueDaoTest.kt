/*
 * Checks that the key-value DAO keeps one value per key. A second insert for the same key replaces
 * the first, and both the one-shot read and the observed read return the newer value.
 */
package app.keyvalue

import app.database.TestDatabases
import com.valbeto.libraries.appcoredatabase.samplefeature.utils.StringKeyValuePair
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class KeyValueDaoTest {
    private val dao = TestDatabases.module().keyValueDao()

    @After
    fun close() = TestDatabases.close()

    @Test
    fun storesAValuePerKey() = runBlocking {
        // A key that was never inserted reads as null.
        assertNull(dao.getByKey("k"))
        dao.insert(StringKeyValuePair("k", "1"))
        dao.insert(StringKeyValuePair("k", "2"))
        // After two inserts under "k", only the later value "2" is returned.
        assertEquals("2", dao.getByKey("k")?.value)
        assertEquals("2", dao.observeByKey("k").first()!!.value)
    }
}
