/*
 * Builds the feed categories API service by having the given Retrofit instance generate an
 * implementation of its interface.
 */
package com.valbeto.features.newsfeed.categoires.dagger

import com.valbeto.features.newsfeed.categoires.data.datasource.remotedatasource.DradeLioAPIService
import retrofit2.Retrofit

class FeedCategoryModule {

    fun provideDradeLioAPIService(retrofit: Retrofit): DradeLioAPIService =
        retrofit.create(DradeLioAPIService::class.java)
}
