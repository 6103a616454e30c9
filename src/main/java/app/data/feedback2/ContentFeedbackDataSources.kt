/*
 * Holder that pairs the local question store with the remote feedback source for the repository.
 */
package app.data.feedback2

import app.contentfeedback.ContentFeedbackRepository
import app.question.QuestionStore

class ContentFeedbackDataSources(
    val contentFeedbackLocalDataSource: QuestionStore,
    val contentFeedbackRemoteDataSource: ContentFeedbackRepository,
) {
    /** The local side under the name UpdateQuestionsUseCase reads it by */
    val localDataSource get() = contentFeedbackLocalDataSource
}
