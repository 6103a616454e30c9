/*
 * Dagger module for the news detail screen that turns per-screen constructor values into
 * injectable objects: the deep-link data, the next-article refresh threshold, the app Context and
 * the ScreenInfo. API interfaces are created from whatever Retrofit the graph supplies. Helper
 * objects are built around the supplied Context. The deep-link data is both provided directly and
 * unpacked into ExtendedScreenInfo. No provider carries a scope annotation, so Dagger calls each
 * one again for every injection and each consumer gets its own instance.
 */
package com.valbeto.features.newsfeed.detail.dagger

import android.content.Context
import app.bookmark.domain.BookmarkDataComponent
import com.valbeto.features.newsfeed.detail.NextArticleConfig
import com.valbeto.features.newsfeed.detail.data.datasource.remote.NewsDetailApi
import com.valbeto.features.newsfeed.detail.data.datasource.remote.NextArticleApiService
import com.valbeto.features.newsfeed.detail.telemetry.ExtendedScreenInfo
import com.valbeto.features.newsfeed.feed.data.remotedatasource.NewsFeedAPIService
import com.valbeto.libraries.actions.data.NewsDetailDeepLinkData
import com.valbeto.libraries.newscommonmodels.feed.models.FeedItemTypes
import dagger.Module
import dagger.Provides
import app.device.MarathiDateFormatter
import app.device.RelativeTimeFormatter
import app.feedback2.FeedbackHelper
import retrofit2.Retrofit
import app.share.ShareTextKt
import app.qualelia.SocialCountsUseCases
import app.subscription.api.SubscriptionApi as SubscriptionCommonApi
import tracking.DayEventTracking
import app.ui.base.ScreenInfo

@Module
class NewsDetailFeatureModule(
    private val newsDetailDeepLinkData: NewsDetailDeepLinkData,
    private val nextArticleRefreshThresholdInMins: Long,
    private val appContext: Context,
    private val screenInfo: ScreenInfo,
) {
    @Provides
    fun provideAppContext(): Context = appContext

    @Provides
    fun providesScreenInfo(): ScreenInfo = screenInfo

    @Provides
    fun provideActivitiesCountDelegate(appContext: Context) = SocialCountsUseCases(appContext)

    @Provides
    @JvmName("provideBookmarkDelegate")
    internal fun provideBookmarkDelegate(appContext: Context) = BookmarkDataComponent.getInstance(appContext)

    /**
     * Returns every FeedItemTypes entry, so this binding filters out no item type.
     */
    @Provides
    fun provideSupportedFeedItemTypes() = FeedItemTypes.entries.toTypedArray()

    /**
     * Combines the base ScreenInfo with articleDepth, index, sourceId and subSource taken from the
     * deep-link data this module was constructed with.
     */
    @Provides
    fun providesExtendedScreenInfo(): ExtendedScreenInfo =
        ExtendedScreenInfo(
            screenInfo,
            newsDetailDeepLinkData.articleDepth,
            newsDetailDeepLinkData.index,
            newsDetailDeepLinkData.sourceId,
            newsDetailDeepLinkData.subSource,
        )

    /**
     * Each Retrofit-backed provider calls retrofit.create, which builds a new proxy implementation
     * of the interface on every injection.
     */
    @Provides
    fun provideNewsFeedAPIService(retrofit: Retrofit): NewsFeedAPIService =
        retrofit.create(NewsFeedAPIService::class.java)

    @Provides
    fun provideNewsDetailApiService(retrofit: Retrofit): NewsDetailApi = retrofit.create(NewsDetailApi::class.java)

    @Provides
    fun provideNextArticleApiService(retrofit: Retrofit): NextArticleApiService = retrofit.create(NextArticleApiService::class.java)

    @Provides
    fun provideSubscriptionService(retrofit: Retrofit): SubscriptionCommonApi =
        retrofit.create(SubscriptionCommonApi::class.java)

    @Provides
    fun provideFeedbackHandler(appContext: Context): FeedbackHelper = FeedbackHelper(appContext)

    @Provides
    fun provideNewsDetailDeepLinkData(): NewsDetailDeepLinkData = newsDetailDeepLinkData

    /**
     * Wraps the constructor threshold unchanged, so a value of 0 or a negative value passes
     * straight through.
     */
    @Provides
    fun providesNextArticleConfig(): NextArticleConfig =
        NextArticleConfig(nextArticleRefreshThresholdInMins)

    @Provides
    fun provideDayEventTelemetry(): DayEventTracking = DayEventTracking(appContext)

    @Provides
    fun provideShareUtils() = ShareTextKt()

    @Provides
    fun provideFeedBlogRelativeTimeFormatter(appContext: Context) = MarathiDateFormatter(appContext)

    @Provides
    fun provideRelativeTimeFormatter(appContext: Context) = RelativeTimeFormatter(appContext)
}
