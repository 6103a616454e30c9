/*
 * The content-feedback API: the questionnaire file of the given name (the remote config names the
 * current one), in the given language, as a list of questions each tagged with the content type it
 * is asked for.
 */
package app.contentfeedback

import com.valbeto.libraries.contentfeedback.data.datasource.remote.QuestionDTO
import retrofit2.http.GET
import retrofit2.http.Query

interface ContentFeedbackApi {
    @GET("/api/1.0/feedback/questions")
    suspend fun getQuestions(
        @Query("languageId") languageId: String,
        @Query("contentId") contentId: String,
    ): List<QuestionDTO>
}
