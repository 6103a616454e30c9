/*
 * Checks the cursor DAO on a test database: a cursor is stored under key 3, moved on with
 * updateCursor, then read back whole.
 */
package app.zalrotia

import app.database.TestDatabases
import com.valbeto.libraries.appcoredatabase.cursortracker.CursorInfoEntity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CursorInfoDaoTest {
    private val dao = TestDatabases.module().cursorInfoDao()

    @After
    fun close() = TestDatabases.close()

    @Test
    fun storesAFeedCursorAndMovesItOn() = runBlocking {
        dao.insertCursor(CursorInfoEntity(3, "p1", "n1", false, true))
        dao.updateCursor(3, "n2", true)
        // Only the third and fourth fields change ("n1" to "n2", false to true). "p1" and the
        // final true stay as they were inserted.
        assertEquals(CursorInfoEntity(3, "p1", "n2", true, true), dao.getCursor(3))
    }
}
