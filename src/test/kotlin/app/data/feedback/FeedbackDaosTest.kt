/*
 * Checks that feedback is stored and read back by id, and that replacing the questionnaire drops
 * the earlier questions.
 */
package app.data.feedback

import app.database.TestDatabases
import com.valbeto.libraries.appcoredatabase.feedback.FeedbackEntity
import com.valbeto.libraries.appcoredatabase.feedback.QuestionEntity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FeedbackDaosTest {
    private val module = TestDatabases.module()

    @After
    fun close() = TestDatabases.close()

    @Test
    fun storesFeedbackAndReplacesTheQuestionnaire() = runBlocking {
        module.feedbackDao().insertFeedback(FeedbackEntity(5, "video", "yes", 1000))
        // The whole entity must match, not just its id.
        assertEquals(FeedbackEntity(5, "video", "yes", 1000), module.feedbackDao().getFeedback(5))
        val questions = module.questionnaireDao()
        questions.replaceQuestions(listOf(QuestionEntity("q1", "Useful?", "video")))
        questions.replaceQuestions(listOf(QuestionEntity("q2", "Liked?", "video"), QuestionEntity("q3", "Read?", "story")))
        // q1 was replaced and q3 has type story, so video has only q2; getQuestionsByType may
        // return null, hence ?.map.
        assertEquals(listOf("q2"), questions.getQuestionsByType("video")?.map { it.qid })
    }
}
