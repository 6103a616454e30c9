/*
 * Wires NewsDetailRepository and NextArticleRepository by hand against the local ApiServer and
 * TestDatabases, then drives the detail use cases through them. start() sets an Android id, starts
 * the server and runs app.onCreate() before it reads the core component. This order matters
 * because the repositories take their Retrofit, auth uid provider and app from that component.
 * stop() stops the server and closes the databases. The tests cover parsing a story into header
 * and body components, caching in the DAOs, a live-blog poll count, loading next articles, and the
 * feedback questionnaire from download through answers to persistence.
 */
package com.valbeto.features.newsfeed.detail.data.repository

import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import app.activities.ActivitiesCounts
import app.database.TestDatabases
import app.contentfeedback.ContentFeedbackApi
import app.contentfeedback.ContentFeedbackRepository
import app.contentfeedback2.ContentFeedbackConfig
import app.contentfeedback2.UpdateQuestionsUseCase
import app.data.feedback2.ContentFeedbackDataSources
import app.question.QuestionStore
import app.update.dataOrNull
import com.valbeto.features.newsfeed.detail.domain.FeedbackPersistUseCase
import com.valbeto.features.newsfeed.detail.domain.FeedbackUpdateUseCase
import com.valbeto.features.newsfeed.detail.domain.FetchFeedbackUseCase
import com.valbeto.libraries.newscommonmodels.detail.data.Question
import com.valbeto.libraries.appcoredatabase.feedback.QuestionEntity
import org.junit.Assert.assertFalse
import app.date.DateFormatter
import app.date.DisplayDateFormatter
import app.feedback2.FeedbackHelper
import app.network.result.Result
import app.qualelia.SocialCountsUseCases
import com.valbeto.DBApplication
import com.valbeto.features.newsfeed.detail.data.datasource.local.FeedbackLocalDataSource
import com.valbeto.features.newsfeed.detail.NextArticleConfig
import com.valbeto.features.newsfeed.detail.data.datasource.local.NewsDetailLocalDataSource
import com.valbeto.features.newsfeed.detail.data.datasource.local.NextArticleLocalDataSource
import com.valbeto.features.newsfeed.detail.data.datasource.remote.NewsDetailApi
import com.valbeto.features.newsfeed.detail.data.datasource.remote.NewsDetailRemoteDataSource
import com.valbeto.features.newsfeed.detail.data.datasource.remote.NextArticleApiService
import com.valbeto.features.newsfeed.detail.data.datasource.remote.NextArticleRemoteDataSource
import com.valbeto.libraries.markupprocessor.markup.models.BoldMarkup
import com.valbeto.libraries.markupprocessor.markup.models.HyperlinkMarkup
import com.valbeto.libraries.newscommonmodels.detail.data.NewsDetailData
import com.valbeto.libraries.uicomponents.models.DChartUiComponent
import com.valbeto.libraries.uicomponents.models.HtmlUiComponent
import com.valbeto.libraries.uicomponents.models.ImageUiComponent
import com.valbeto.libraries.uicomponents.models.InstagramUiComponent
import com.valbeto.libraries.uicomponents.models.OrderedListUiComponent
import com.valbeto.libraries.uicomponents.models.ParagraphUiComponent
import com.valbeto.libraries.uicomponents.models.QuoteUiComponent
import com.valbeto.libraries.uicomponents.models.TableUiComponent
import com.valbeto.libraries.uicomponents.models.TwitterUiComponent
import com.valbeto.libraries.uicomponents.models.UnorderedListUiComponent
import com.valbeto.libraries.uicomponents.models.VideoUiComponent
import com.valbeto.libraries.uicomponents.models.YoutubeUiComponent
import com.valbeto.features.newsfeed.detail.domain.CheckBlogUpdatesUseCase
import dagger.internal.DoubleCheck
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.StandardTestDispatcher
import kotlinx.coroutines.test.runTest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.ApiServer

/**
 * Opening an article: its detail comes from the stand-in server and is kept in NewsDetailDao, a live
 * blog polls it, the next articles of its category load below it, and its feedback questions are
 * answered.
 */
@RunWith(RobolectricTestRunner::class)
class NewsDetailRepositoriesTest {
    private val server = ApiServer()
    private val app = ApplicationProvider.getApplicationContext<DBApplication>()
    private val db = TestDatabases.module()
    private lateinit var repository: NewsDetailRepository
    private lateinit var nextArticles: NextArticleRepository

    @Before
    fun start() {
        // a phone has an Android id, which the default headers carry
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3")
        // The server must be up before onCreate builds the core component whose Retrofit the
        // repositories use.
        server.startForApp()
        app.onCreate()
        val core = app.getCoreComponent()
        // as DaggerNewsDetailFeatureComponent wires it
        repository = NewsDetailRepository(
            NewsDetailLocalDataSource(db.newsDetailDao()),
            NewsDetailRemoteDataSource(core.provideRetrofit().create(NewsDetailApi::class.java)),
            FeedbackLocalDataSource(db.feedbackDao(), db.questionnaireDao(), core.provideAuthUidProvider(),
                core.provideIApp(), DoubleCheck.lazy(javax.inject.Provider { FeedbackHelper(app) })),
            SocialCountsUseCases(app),
            ActivitiesCounts(db.activitiesCountsDao()),
            DateFormatter(Dispatchers.Default),
        )
        nextArticles = NextArticleRepository(
            NextArticleLocalDataSource(db.nextArticleDao(), db.appCoreDatabase()),
            NextArticleRemoteDataSource(core.provideRetrofit().create(NextArticleApiService::class.java)),
            DateFormatter(Dispatchers.Default),
            NextArticleConfig(30),
            SocialCountsUseCases(app),
        )
    }

    @After
    fun stop() {
        server.stop()
        TestDatabases.close()
    }

    /**
     * Loading and any other intermediate emissions are skipped, and the first Success or Error
     * ends the collection. There is no timeout, so a flow that never reaches either one blocks the
     * test.
     */
    private fun open(storyId: Long) = runBlocking {
        repository.getNewsDetail(storyId).first { it is Result.Success || it is Result.Error }
    }

    @Test
    fun aStoryComesWithItsHeaderAndBodyComponentsAndIsCached() {
        val result = open(101)
        assertTrue(result.toString(), result is Result.Success)
        val detail = (result as Result.Success<NewsDetailData>).data

        assertEquals("River bridge opens to traffic", detail.header.title)
        assertEquals(2, detail.header.media.size)
        assertEquals(7L, detail.category?.id)
        // The body components must come in exactly this order, twelve in all.
        // NewsDetailFragmentTest expects the same twelve again, as view holders.
        assertEquals(
            listOf(ParagraphUiComponent::class, OrderedListUiComponent::class, UnorderedListUiComponent::class,
                QuoteUiComponent::class, TableUiComponent::class, DChartUiComponent::class, ImageUiComponent::class,
                VideoUiComponent::class, HtmlUiComponent::class, TwitterUiComponent::class,
                InstagramUiComponent::class, YoutubeUiComponent::class),
            detail.templateContent.map { it::class },
        )
        val markups = (detail.templateContent[0] as ParagraphUiComponent).markups
        // Markups carry start and end offsets into the paragraph text. BoldMarkup(4, 10) is the
        // first markup, and the fifth (index 4) is a hyperlink whose target is APP_WEB.
        assertEquals(BoldMarkup(4, 10), markups[0])
        assertEquals(HyperlinkMarkup.Target.APP_WEB, (markups[4] as HyperlinkMarkup).target)

        // Reading the story back from NewsDetailDao shows that the fetch wrote it to the cache and
        // did not only return it.
        val cached = runBlocking { db.newsDetailDao().findByStoryId(101).first() }
        assertEquals(101L, cached?.storyId)
    }

    @Test
    fun aLiveBlogPollCountsTheEntriesNotSeenYet() = runTest {
        // runTest's scheduler drives the use case's dispatcher, so the poll needs no real threads.
        // Story 103 is polled with ids 1 and 2 already seen, and the result is 1: one entry that
        // has not been seen yet.
        val poll = CheckBlogUpdatesUseCase(repository, StandardTestDispatcher(testScheduler))
            .invoke(CheckBlogUpdatesUseCase.Params(103, "blog-103", listOf(1L, 2L)))
            .first()
        assertEquals(1, (poll as Result.Success).data)
    }

    @Test
    fun theOtherStoriesOfTheCategoryLoadBelowAndAreCached() = runBlocking {
        // Ids come back in the order 104, 102, and the DAO's observeFeed(7) returns the same
        // order, so the cache keeps the order of the result for category 7. Story 101, passed as
        // storyId, is not among them.
        val result = nextArticles.getNextArticles(NextArticleRepository.NextArticleApiParams(catId = 7, storyId = 101))
            .first { it is Result.Success || it is Result.Error }
        assertTrue(result.toString(), result is Result.Success)
        val items = (result as Result.Success).data
        assertEquals(listOf(104L, 102L), items.map { it.feedItem.storyId })
        assertEquals("Ferry service to end next month", items[1].toNewsFeedParsedDataModel(DisplayDateFormatter(Dispatchers.Default)).header.title)
        assertEquals(listOf(104L, 102L), db.nextArticleDao().observeFeed(7).first().map { it.feedItem.storyId })
    }

    @Test
    fun theFeedbackQuestionsTakeYesOrNoAndTheAnswersAreKept() = runBlocking {
        val questionnaire = ContentFeedbackDataSources(QuestionStore(db.questionnaireDao(), db.keyValueDao()),
            ContentFeedbackRepository(app.getCoreComponent().provideRetrofit().create(ContentFeedbackApi::class.java)))
        // The download reports 3, although only two of the stored questions, q1 and q2, belong to
        // textArticle. FetchFeedbackUseCase can only ask questions after this has stored them.
        val loaded = UpdateQuestionsUseCase(questionnaire, ContentFeedbackConfig(), Dispatchers.IO)(Unit).first { it !is Result.Loading }
        assertEquals(3, (loaded as Result.Success).data)

        val asked = FetchFeedbackUseCase(Dispatchers.IO, repository)(FetchFeedbackUseCase.Params(101, "textArticle")).dataOrNull()!!
        // A value of -1 marks a question that has not been answered.
        assertEquals(listOf("q1" to -1, "q2" to -1), asked.feedbackWidget.questions.map { it.qid to it.value })

        val update = FeedbackUpdateUseCase(Dispatchers.IO)
        // Params take the current component, the question index and the answer value. Answering
        // index 0 with 1 still leaves q2 open, so the feedback is not complete yet.
        val yes = (update(FeedbackUpdateUseCase.Params(asked, 0, 1)).first() as Result.Success).data
        assertFalse(yes.isFeedbackCompleted)
        // The update works on the component returned by the previous call, not on asked. Answering
        // index 1 with 0 completes both questions and disables every one of them.
        val both = (update(FeedbackUpdateUseCase.Params(yes.feedbackDataComponent, 1, 0)).first() as Result.Success).data
        assertTrue(both.isFeedbackCompleted)
        assertTrue(both.feedbackDataComponent.feedbackWidget.questions.all { it.isDisabled })

        // Persisting maps each question back to a Question made of its id, text and value. The
        // refetch for story 101 then shows the stored values 1 and 0 with every question disabled,
        // so the answers outlive the in-memory component.
        FeedbackPersistUseCase(Dispatchers.IO, repository)(FeedbackPersistUseCase.Params(101, "Text Article",
            both.feedbackDataComponent.feedbackWidget.questions.map { Question(it.qid, it.question, it.value) }, 5L))
        val again = FetchFeedbackUseCase(Dispatchers.IO, repository)(FetchFeedbackUseCase.Params(101, "textArticle")).dataOrNull()!!
        assertEquals(listOf("q1" to 1, "q2" to 0), again.feedbackWidget.questions.map { it.qid to it.value })
        assertTrue(again.feedbackWidget.questions.all { it.isDisabled })
    }

    @Test
    fun aNewQuestionnaireReplacesTheQuestionsStoredBefore() = runBlocking {
        // The question q0, stored before the download, is gone afterwards. The download therefore
        // replaces the textArticle questions and does not merge with them.
        db.questionnaireDao().insertQuestions(listOf(QuestionEntity("q0", "Was this story too long?", "textArticle")))
        val questionnaire = ContentFeedbackDataSources(QuestionStore(db.questionnaireDao(), db.keyValueDao()),
            ContentFeedbackRepository(app.getCoreComponent().provideRetrofit().create(ContentFeedbackApi::class.java)))
        UpdateQuestionsUseCase(questionnaire, ContentFeedbackConfig(), Dispatchers.IO)(Unit).first { it !is Result.Loading }
        assertEquals(listOf("q1", "q2"), db.questionnaireDao().getQuestionsByType("textArticle")?.map { it.qid })
    }

    @Test
    fun anUnknownStoryIsAnError() {
        val result = open(999)
        assertTrue(result.toString(), result is Result.Error)
        // A failed fetch leaves nothing cached for story 999.
        assertEquals(null, runBlocking { db.newsDetailDao().findByStoryId(999).first() })
    }
}
