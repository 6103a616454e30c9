/*
 * Checks that clearAndInsertEntities replaces the stories of only the widget it is given. Widget
 * 1's rows are swapped twice, while widget 2's row stays readable by its story id.
 */
package app.imagestory.db

import app.database.TestDatabases
import com.valbeto.libraries.appcoredatabase.imagestory.ImageStoryEntity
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
class ImageStoryWidgetDaoTest {
    private val dao = TestDatabases.module().imageStoryWidgetDao()

    @After
    fun close() = TestDatabases.close()

    @Test
    fun replacesTheStoriesOfAWidget() = runBlocking {
        dao.clearAndInsertEntities(1, listOf(ImageStoryEntity(3, 1, 10, null, "[a]")))
        dao.clearAndInsertEntities(2, listOf(ImageStoryEntity(1, 2, 20, "s", "[b]")))
        dao.clearAndInsertEntities(1, listOf(ImageStoryEntity(2, 1, 11, "s", "[c]")))
        // The second insert for widget 1 cleared story 10, leaving only 11.
        assertEquals(listOf(11L), dao.observeByWidgetId(1).first().map { it.imgStoryId })
        // getByImgStoryId is not awaited like the suspend calls; it is a plain blocking query, so
        // it runs on Dispatchers.IO.
        assertEquals("[b]", withContext(Dispatchers.IO) { dao.getByImgStoryId(20).images })
    }
}
