/*
 * Supplies the per-tab graph with the context, category and screen info passed into the
 * constructor, plus a Retrofit-created CityAPIService. Every injection reads the same constructor
 * values because they are fixed when the module is built.
 */
package com.valbeto.features.newsfeed.feed.dagger

import android.content.Context
import com.valbeto.features.newsfeed.feed.data.remotedatasource.CityAPIService
import com.valbeto.libraries.newscommonmodels.feed.ui.model.CategoryInfoParcel
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit
import app.ui.base.ScreenInfo

@Module
class NewsFeedTabItemModule(private val appContext: Context, 
        private val categoryInfoParcel: CategoryInfoParcel, 
        private val screenInfo: ScreenInfo,) {
    
        @Provides
    fun provideAppContext() = appContext

        
    @Provides
    fun provideCategoryInfoParcel() = categoryInfoParcel
    
        /**
         * Unscoped, so each injection gets a fresh proxy from retrofit.create.
         */
        @Provides
    fun provideCityAPIService(retrofit: Retrofit): CityAPIService =
        retrofit.create(CityAPIService::class.java)

    
    @Provides
    fun provideScreenInfo(): ScreenInfo = screenInfo
}
