/*
 * Checks the bottom sheet DAO's queries against four sheets, each valid for app versions 10 to 20.
 * It covers lookup by id, filtering by session, version and expiry, and the hiding of sheets that
 * have a stored shown state.
 */
package app.bottomsheet.data

import app.database.TestDatabases
import com.valbeto.libraries.appcoredatabase.bottomsheet.AppOpenBottomSheetEntity
import com.valbeto.libraries.appcoredatabase.bottomsheet.BottomSheetStateEntity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BottomSheetDaoTest {
    private val dao = TestDatabases.module().bottomSheetDao()

    @After
    fun close() = TestDatabases.close()

    /**
     * Sheet with the body "{}", versions 10 to 20, and an optional session number and expiry time.
     */
    private fun sheet(id: String, type: String, session: Long?, expiry: Long? = null) =
        AppOpenBottomSheetEntity(id, type, "{}", session, null, expiry, 10, 20)

    @Test
    fun servesSheetsForTheirSessionVersionAndTimeUntilShown() = runBlocking {
        dao.clearAllBottomSheets(arrayListOf(sheet("a", "session", 2), sheet("b", "session", 5), sheet("c", "global", null), sheet("d", "global", null, expiry = 500)))
        assertEquals("c", dao.getBottomSheetById("c")?.id)
        // appSession + 1 <= current session, version within [10, 20], not expired at time 1000
        assertEquals(listOf("a"), dao.getBottomSheetsForSession("session", 3, 15, 1000).map { it.id })
        // d expired at 500, before time 1000, so only c is served.
        assertEquals(listOf("c"), dao.getBottomSheetsForVersion("global", 15, 1000).map { it.id })
        assertEquals(emptyList<String>(), dao.getBottomSheetsForVersion("global", 21, 1000).map { it.id })
        // A state row for c marks it shown, which hides it until the states are deleted.
        dao.insertBottomSheetStates(listOf(BottomSheetStateEntity("c")))
        assertEquals(emptyList<String>(), dao.getBottomSheetsForVersion("global", 15, 1000).map { it.id })
        dao.deleteAllBottomSheetStates()
        assertEquals(listOf("c"), dao.getBottomSheetsForVersion("global", 15, 1000).map { it.id })
        dao.deleteAllSheets()
        assertNull(dao.getBottomSheetById("c"))
    }
}
