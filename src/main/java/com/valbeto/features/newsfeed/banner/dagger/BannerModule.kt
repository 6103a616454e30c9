/*
 * Builds the banner API service from a shared Retrofit instance.
 */
package com.valbeto.features.newsfeed.banner.dagger

import com.valbeto.features.newsfeed.banner.data.remotedatasource.BannerApiService
import retrofit2.Retrofit

class BannerModule {

    /**
     * Retrofit.create generates the implementation from the interface's annotations.
     */
    fun provideIplBannerApiService(retrofit: Retrofit): BannerApiService {
        return retrofit.create(BannerApiService::class.java)
    }

}
