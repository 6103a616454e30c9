/*
 * Dagger module that holds three values fixed when it is built: a context, the screen info and a
 * FeedItem2 deep-link item. It hands these to the grid's graph, along with a Retrofit-built API
 * service and a Glide-backed image loader.
 */
package com.valbeto.features.newsfeed.grid.dagger

import android.content.Context
import com.valbeto.features.newsfeed.grid.data.remote.SubCategoryStoriesApiService
import dagger.Module
import dagger.Provides
import app.serialization2.FeedItem2
import app.imageloader.GlideImageLoader
import app.imageloader.ImageLoader
import retrofit2.Retrofit
import app.ui.base.ScreenInfo

@Module
class CategoryGridModule(
    private val appContext: Context,
    private val screenInfo: ScreenInfo,
    private val deepLinkData: FeedItem2,
) {

    /**
     * The method has no scope annotation, so each injection site gets a freshly created Retrofit
     * proxy.
     */
    @Provides
    fun provideApiService(retrofit: Retrofit): SubCategoryStoriesApiService = retrofit.create(SubCategoryStoriesApiService::class.java)

    /**
     * The application context is returned instead of the one passed in, so injected holders do not
     * keep a shorter-lived context alive.
     */
    @Provides
    fun provideAppContext(): Context = appContext.applicationContext

    @Provides
    fun provideGridDeeplinkData(): FeedItem2 {
        return deepLinkData
    }

    @Provides
    fun provideImageLoader(): ImageLoader = GlideImageLoader.getInstance(appContext)

    @Provides
    fun provideScreenInfo(): ScreenInfo = screenInfo
}
