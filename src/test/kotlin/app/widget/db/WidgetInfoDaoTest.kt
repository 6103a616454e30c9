/*
 * Checks the widget DAO on a test database. clearAndInsertWidgets replaces what is stored by
 * default, and adds to it when clearFirst = false. Each read takes the first emission of the
 * getWidgetsForAppVersion flow.
 */
package app.widget.db

import app.database.TestDatabases
import com.valbeto.libraries.appcoredatabase.widget.WidgetInfoEntity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WidgetInfoDaoTest {
    private val dao = TestDatabases.module().widgetInfoDao()

    @After
    fun close() = TestDatabases.close()

    @Test
    fun storesWidgetsForTheAppVersion() = runBlocking {
        dao.clearAndInsertWidgets(listOf(WidgetInfoEntity("w1", "banner", 10, "{}", null)))
        dao.clearAndInsertWidgets(listOf(WidgetInfoEntity("w2", "list", 30, "{}", "m")), clearFirst = false)
        // Only w1 (third field 10) comes back for version 20. w2 (30) is left out even though it
        // was stored without clearing.
        assertEquals(listOf("w1"), dao.getWidgetsForAppVersion(20).first().map { it.id })
        // The default clearFirst wipes w1 and w2, so even version 40 returns only w3.
        dao.clearAndInsertWidgets(listOf(WidgetInfoEntity("w3", "list", 1, "{}", null)))
        assertEquals(listOf("w3"), dao.getWidgetsForAppVersion(40).first().map { it.id })
    }
}
