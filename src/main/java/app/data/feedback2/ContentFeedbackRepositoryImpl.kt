/*
 * Fetches the feedback questions for one content item from the network, stores them locally in
 * place of the question rows held before and reports how many were stored.
 */
package app.data.feedback2

import com.valbeto.libraries.appcoredatabase.feedback.QuestionEntity
import com.valbeto.libraries.contentfeedback.data.datasource.remote.QuestionDTO
import network.datasources.NetworkOnlyResource

class ContentFeedbackRepositoryImpl(
    private val dataSources: ContentFeedbackDataSources,
    private val contentId: String,
) : NetworkOnlyResource<List<QuestionDTO>, Int>() {

    override suspend fun processResponse(response: List<QuestionDTO>): Int {
        val allEntity = response.map { QuestionEntity(it.qid, it.question, it.contentType) }
        // The new questions replace every stored one; the result is their count, so an empty
        // response gives 0.
        return dataSources.contentFeedbackLocalDataSource.questionDao.replaceQuestions(allEntity).let { allEntity }.size
    }

    override suspend fun fetchFromNetwork() = dataSources.contentFeedbackRemoteDataSource.apiService.getQuestions(
        languageId = "5483",
        contentId = contentId,
    )
}
