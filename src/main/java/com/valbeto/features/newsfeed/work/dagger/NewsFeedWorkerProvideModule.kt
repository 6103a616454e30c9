/*
 * Dagger module that provides the given Context to the graph and builds SocialCountsUseCases from
 * it; the second provider's Context parameter comes from the first.
 */
package com.valbeto.features.newsfeed.work.dagger

import android.content.Context
import dagger.Module
import dagger.Provides
import app.qualelia.SocialCountsUseCases

@Module
class NewsFeedWorkerProvideModule(
    private val context: Context,
) {
    @Provides
    fun provideContext(): Context = context

    @Provides
    fun provideActivitiesCountDelegate(context: Context): SocialCountsUseCases {
        return SocialCountsUseCases(context)
    }

}
