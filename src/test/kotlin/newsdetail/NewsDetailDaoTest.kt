/*
 * Checks the news-detail DAO round trip on a fresh test database. A lookup of an absent story
 * yields null, an inserted entity reads back equal, and setting its prompt flag changes only that
 * field.
 */
package newsdetail

import app.database.TestDatabases
import com.valbeto.libraries.appcoredatabase.newsdetail.NewsDetailEntity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class NewsDetailDaoTest {
    private val dao = TestDatabases.module().newsDetailDao()

    @After
    fun close() = TestDatabases.close()

    @Test
    fun storesAStoryAndMarksItsPromptExecuted() = runBlocking {
        // The flow's first emission is read here, so an empty table has to emit null rather than
        // stay silent, or the test would hang.
        assertNull(dao.findByStoryId(9).first())
        val story = NewsDetailEntity(9, "news", "A", null, "t", "H", "<p/>", null, Date(5000), null, null, null, null, "p", null, false, null, null, null, "tok")
        dao.insert(story)
        assertEquals(story, dao.findByStoryId(9).first())
        dao.updatePromptExecuted(9, true)
        // Comparing with a copy proves that the update touched promptExecuted for story 9 and left
        // every other column as inserted.
        assertEquals(story.copy(promptExecuted = true), dao.findByStoryId(9).first())
    }
}
