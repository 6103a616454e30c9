/*
 * Supplies the news feed screen's dependencies: the context, category and screen info passed in
 * when the module is built, Retrofit service proxies, formatters, preferences and UI helpers. None
 * of the methods carries a scope annotation, so Dagger calls them again for every injection.
 * Anything meant to be shared is therefore handled inside the method, through getInstance or the
 * ImpressionTracker instance check.
 */
package com.valbeto.features.newsfeed.feed.dagger

import app.qualelia.SocialCountsUseCases as ActivitiesCountDelegate
import android.content.Context
import androidx.lifecycle.ProcessLifecycleOwner
import app.bookmark.domain.BookmarkDataComponent as BookmarkDelegate
import com.valbeto.features.newsfeed.categoires.data.datasource.remotedatasource.DradeLioAPIService
import com.valbeto.features.newsfeed.feed.data.remotedatasource.NewsFeedAPIService
import com.valbeto.features.newsfeed.feedheader.data.remote.FeedHeaderApiService
import com.valbeto.libraries.impressiontracking.ImpressionTracker
import com.valbeto.libraries.newscommonmodels.feed.models.FeedItemTypes
import com.valbeto.libraries.newscommonmodels.feed.ui.model.CategoryInfoParcel
import com.valbeto.libraries.newscommonmodels.telemetry.NewsFeedTelemetry
import dagger.Module
import dagger.Provides
import ftue.data.FtueSharedPreferences
import app.imageloader.GlideImageLoader
import app.imageloader.ImageLoader
import retrofit2.Retrofit
import app.ui.base.ScreenInfo
import app.share.ShareTextKt as ShareText
import app.subscription.api.SubscriptionApi as SubscriptionCommonApi
import app.device.MarathiDateFormatter
import app.device.RelativeTimeFormatter

@Module
class NewsFeedModule(private val appContext: Context, 
        private val categoryInfoParcel: CategoryInfoParcel, 
        private val screenInfo: ScreenInfo,) {
    
    /**
     * Publishes the constructor context as Context, which the providers that take a Context
     * parameter then receive back.
     */
    @Provides
    fun provideAppContext() = appContext

    
    @Provides
    fun provideCategoryInfoParcel() = categoryInfoParcel

    
    @Provides
    fun provideActivitiesCountDelegate(appContext: Context) = ActivitiesCountDelegate(appContext)

    
    @Provides
    @JvmName("provideBookmarkDelegate")
    internal fun provideBookmarkDelegate(appContext: Context): BookmarkDelegate = BookmarkDelegate.getInstance(appContext)

    
    /**
     * Every injection calls retrofit.create again and gets a new proxy, because the binding is
     * unscoped.
     */
    @Provides
    fun provideDradeLioAPIService(retrofit: Retrofit): DradeLioAPIService =
        retrofit.create(DradeLioAPIService::class.java)

    
    @Provides
    fun provideNewsFeedAPIService(retrofit: Retrofit): NewsFeedAPIService =
        retrofit.create(NewsFeedAPIService::class.java)

    
    @Provides
    fun provideScreenInfo(): ScreenInfo = screenInfo

    
    @Provides
    fun provideNewsFeedTelemetry(screenInfo: ScreenInfo): NewsFeedTelemetry =
        NewsFeedTelemetry(screenInfo)

    
    @Provides
    fun provideFeedHeaderApiService(retrofit: Retrofit): FeedHeaderApiService =
        retrofit.create(FeedHeaderApiService::class.java)

    
    @Provides
    fun provideImageLoader(): ImageLoader = GlideImageLoader.getInstance(appContext)

    
    // Process-wide tracker, created once and observing the process lifecycle
    @Provides
    fun provideImpressionTracker(): ImpressionTracker {
        // Reads INSTANCE once outside the lock, so later calls return the existing tracker without
        // synchronizing.
        val tracker = ImpressionTracker.INSTANCE
        return tracker ?: synchronized(ImpressionTracker) {
            // Checks again inside the lock, so callers that were waiting on the first creation
            // reuse that tracker instead of making another. The observer is registered before
            // INSTANCE is assigned.
            ImpressionTracker.INSTANCE ?: ImpressionTracker().also {
                val lifecycleOwner = ProcessLifecycleOwner.get()
                lifecycleOwner.lifecycle.addObserver(it)
                ImpressionTracker.INSTANCE = it
            }
        }
    }

    
    @Provides
    fun provideRelativeTimeFormatter(appContext: Context) = RelativeTimeFormatter(appContext)

    
    /**
     * Bound by its own type, MarathiDateFormatter, so it does not compete with the
     * RelativeTimeFormatter binding.
     */
    @Provides
    fun provideFeedBlogRelativeTimeFormatter(appContext: Context) = MarathiDateFormatter(appContext)

    
    @Provides
    fun provideShareUtils(): ShareText = ShareText()

    
    @Provides
    fun provideSubscriptionService(retrofit: Retrofit): SubscriptionCommonApi =
        retrofit.create(SubscriptionCommonApi::class.java)

    
    @Provides
    fun provideFtueSharedPreferences(): FtueSharedPreferences {
        return FtueSharedPreferences(appContext)
    }

    
    /**
     * values() returns a new array of every FeedItemTypes constant in declaration order on each
     * call.
     */
    @Provides
    fun provideSupportedFeedItemTypes() = FeedItemTypes.values()
}
