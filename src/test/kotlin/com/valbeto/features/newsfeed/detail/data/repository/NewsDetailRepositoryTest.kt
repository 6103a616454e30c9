package com.valbeto.features.newsfeed.detail.data.repository

import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import app.activities.ActivitiesCounts
import app.database.TestDatabases
import app.date.DateFormatter
import app.feedback2.FeedbackHelper
import app.network.result.Result
import app.qualelia.SocialCountsUseCases
import com.valbeto.DBApplication
import com.valbeto.features.newsfeed.detail.data.datasource.local.FeedbackLocalDataSource
import com.valbeto.features.newsfeed.detail.data.datasource.local.NewsDetailLocalDataSource
import com.valbeto.features.newsfeed.detail.data.datasource.remote.NewsDetailApi
import com.valbeto.features.newsfeed.detail.data.datasource.remote.NewsDetailRemoteDataSource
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

/** Opening an article: its detail comes from the stand-in server and is kept in NewsDetailDao; a live blog polls it */
@RunWith(RobolectricTestRunner::class)
class NewsDetailRepositoryTest {
    private val server = ApiServer()
    private val app = ApplicationProvider.getApplicationContext<DBApplication>()
    private val db = TestDatabases.module()
    private lateinit var repository: NewsDetailRepository

    @Before
    fun start() {
        // a phone has an Android id, which the default headers carry
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3")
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
    }

    @After
    fun stop() {
        server.stop()
        TestDatabases.close()
    }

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
        assertEquals(
            listOf(ParagraphUiComponent::class, OrderedListUiComponent::class, UnorderedListUiComponent::class,
                QuoteUiComponent::class, TableUiComponent::class, DChartUiComponent::class, ImageUiComponent::class,
                VideoUiComponent::class, HtmlUiComponent::class, TwitterUiComponent::class,
                InstagramUiComponent::class, YoutubeUiComponent::class),
            detail.templateContent.map { it::class },
        )
        val markups = (detail.templateContent[0] as ParagraphUiComponent).markups
        assertEquals(BoldMarkup(4, 10), markups[0])
        assertEquals(HyperlinkMarkup.Target.APP_WEB, (markups[4] as HyperlinkMarkup).target)

        val cached = runBlocking { db.newsDetailDao().findByStoryId(101).first() }
        assertEquals(101L, cached?.storyId)
    }

    @Test
    fun aLiveBlogPollCountsTheEntriesNotSeenYet() = runTest {
        val poll = CheckBlogUpdatesUseCase(repository, StandardTestDispatcher(testScheduler))
            .invoke(CheckBlogUpdatesUseCase.Params(103, "blog-103", listOf(1L, 2L)))
            .first()
        assertEquals(1, (poll as Result.Success).data)
    }

    @Test
    fun anUnknownStoryIsAnError() {
        val result = open(999)
        assertTrue(result.toString(), result is Result.Error)
        assertEquals(null, runBlocking { db.newsDetailDao().findByStoryId(999).first() })
    }
}
