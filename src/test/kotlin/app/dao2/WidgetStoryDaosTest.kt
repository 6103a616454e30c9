/*
 * Checks that the series-widget and sub-category story DAOs replace rows per widget or category
 * id, and that their reads filter by type.
 */
package app.dao2

import app.database.TestDatabases
import com.valbeto.libraries.appcoredatabase.series.EvtaNexEntity
import com.valbeto.libraries.appcoredatabase.series.SubCatStoryEntity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WidgetStoryDaosTest {
    private val module = TestDatabases.module()

    @After
    fun close() = TestDatabases.close()

    @Test
    fun replacesTheStoriesOfOneSeriesWidgetOrSubCategory() = runBlocking {
        val series = module.evtaNexDao()
        series.clearAndInsertEntities("w1", listOf(EvtaNexEntity("1", "w1", "video", "d1"), EvtaNexEntity("2", "w1", "poll", "d2")))
        series.clearAndInsertEntities("w2", listOf(EvtaNexEntity("3", "w2", "video", "d3")))
        // Replacing w1 again swaps stories 1 and 2 for 4 but leaves w2's story 3 in place.
        series.clearAndInsertEntities("w1", listOf(EvtaNexEntity("4", "w1", "video", "d4")))
        assertEquals(listOf("4"), series.observeSeriesWidgets("w1", listOf("video", "poll")).first().map { it.storyId })
        assertEquals(listOf("3"), series.observeSeriesWidgets("w2", listOf("video")).first().map { it.storyId })

        val subCat = module.subCatStoryDao()
        subCat.clearAndInsertEntities("c1", listOf(SubCatStoryEntity("5", "c1", "story", "d5"), SubCatStoryEntity("6", "c1", "ad", "d6")))
        // Only types in the given list are returned, so the "ad" row 6 is left out.
        assertEquals(listOf("5"), subCat.observeSubCatStories("c1", listOf("story")).first().map { it.storyId })
        subCat.deleteByCat("c1")
        // deleteByCat removes both rows of c1, whatever their type.
        assertEquals(0, subCat.observeSubCatStories("c1", listOf("story", "ad")).first().size)
    }
}
