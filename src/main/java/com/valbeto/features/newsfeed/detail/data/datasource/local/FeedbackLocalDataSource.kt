/*
 * Local source for article feedback. It reads a story's saved feedback and, when there is none,
 * assembles an unsaved questionnaire from the questions stored for the content type. It also
 * writes feedback entities back. It formats a plain-text report that combines the content ID,
 * device info and news title.
 */
package com.valbeto.features.newsfeed.detail.data.datasource.local

import appinfo.IApp
import auth3.AuthUidProvider
import com.valbeto.features.newsfeed.detail.data.repository.toFeedbackInfo
import com.valbeto.libraries.appcoredatabase.feedback.FeedbackEntity
import com.valbeto.libraries.newscommonmodels.detail.data.FeedbackInfo
import com.valbeto.libraries.newscommonmodels.detail.data.Question
import app.feedback2.FeedbackHelper
import app.data.feedback.FeedbackDao
import app.data.feedback.QuestionnaireDao
import dagger.Lazy

class FeedbackLocalDataSource(
    private val feedbackDao: FeedbackDao,
    private val questionDao: QuestionnaireDao,
    private val authUidProvider: AuthUidProvider,
    private val appInfo: IApp<String, Int, Boolean, Float>,
    private val feedbackHandler: Lazy<FeedbackHelper>,
) {
    private suspend fun getFreshFeedbackInfo(
        storyId: Long,
        contentType: String,
    ): FeedbackInfo? {
        val questions = questionDao.getQuestionsByType(contentType)
        val mappedQuestions = questions.orEmpty().map { Question(it.qid, it.question) }
        // When no questions exist the result is null rather than a FeedbackInfo with an empty
        // list, and the timestamp records creation time.
        return if (mappedQuestions.isNotEmpty()) {
            FeedbackInfo(storyId, contentType, mappedQuestions, System.currentTimeMillis())
        } else {
            null
        }
    }

    suspend fun getFeedbackData(
        contentId: String,
        newsTitle: String,
    ): String {
        val phoneInfo = feedbackHandler.get().buildDeviceInfo(authUidProvider, appInfo)
        // For contentId "42" and title "T" the result is "Content ID : 42 \n", then the device
        // info string as built, then "News title : T \n".
        return String.format("Content ID : %s \n", contentId) +
            phoneInfo +
            String.format("News title : %s \n", newsTitle)
    }

    /**
     * Saved feedback always wins over a fresh questionnaire. Fresh feedback is never persisted
     * here, so saveFeedbackToDb must be called to keep it.
     */
    suspend fun getFeedbackForStory(
        storyId: Long,
        contentType: String,
    ): FeedbackInfo? =
        feedbackDao.getFeedback(storyId)?.toFeedbackInfo()
            ?: getFreshFeedbackInfo(storyId, contentType)

    suspend fun saveFeedbackToDb(feedbackEntity: FeedbackEntity) {
        feedbackDao.insertFeedback(feedbackEntity)
    }
}
