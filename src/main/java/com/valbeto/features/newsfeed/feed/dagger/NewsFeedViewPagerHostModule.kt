/*
 * Provides the view pager host's graph: the context, a Retrofit category service and badge count
 * service, FTUE preferences, and a synthetic "top news" FeedCategory. That category is built from
 * the nullable icon URL given to the constructor, which the graph passes back into it.
 */
package com.valbeto.features.newsfeed.feed.dagger

import android.content.Context
import com.valbeto.features.newsfeed.R
import com.valbeto.features.newsfeed.activityfeed.data.ActivityBadgeCountApi
import com.valbeto.features.newsfeed.categoires.data.datasource.remotedatasource.DradeLioAPIService
import com.valbeto.libraries.newscommonmodels.models.FeedCategory
import dagger.Module
import dagger.Provides
import ftue.data.FtueSharedPreferences
import retrofit2.Retrofit

@Module
class NewsFeedViewPagerHostModule(
    private val catTopNewsIconUrl: String?, 
    private val appContext: Context,
) {
        @Provides
    fun provideAppContext() = appContext

    
        @Provides
    fun provideDradeLioAPIService(retrofit: Retrofit): DradeLioAPIService =
        retrofit.create(DradeLioAPIService::class.java)

    /**
     * Published as a nullable String, so the icon URL may be absent and the category below then
     * carries a null iconUrl.
     */
    @Provides
    fun provideCatTopNewsIconUrl(): String? = catTopNewsIconUrl

    
        /**
         * Builds the top news tab's category: subCategoryId -1 with no parent, categoryName taken
         * from the English title string and subCategoryName from the localized one.
         */
        @Provides
    fun provideTopNewsFeedCategory(
        catTopNewsIconUrl: String?,
        appContext: Context,
    ): FeedCategory {
        return FeedCategory(
            id = -1,
            nameEn = appContext.resources.getString(R.string.title_top_news_eng),
            displayName = appContext.resources.getString(R.string.title_top_news),
            imageUrl = catTopNewsIconUrl,
            meta = null,
        )
    }

    
        @Provides
    fun provideActivityBadgeCountApiService(retrofit: Retrofit): ActivityBadgeCountApi =
            retrofit.create(ActivityBadgeCountApi::class.java)
    
    /**
     * Takes the graph's Context, which is the constructor's appContext, and returns a new
     * FtueSharedPreferences on each injection.
     */
    @Provides
    fun provideFtueSharedPreferences(appContext: Context): FtueSharedPreferences {
        return FtueSharedPreferences(appContext)
    }
}
