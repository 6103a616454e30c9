/*
 * Supplies DradeLioAPIService by applying NewsFeedModule.provideDradeLioAPIService to
 * the Retrofit value from retrofitProvider. It follows the same path as the CityAPIService wiring in
 * DaggerNewsFeedTabItemComponent, which starts from CoreComponent.provideRetrofit. Each get() asks
 * retrofitProvider again and calls the module anew, and this factory keeps no instance between
 * calls. The result passes through Preconditions.checkNotNullFromProvides before return.
 */
package com.valbeto.features.newsfeed.feed.dagger;

import com.valbeto.features.newsfeed.categoires.data.datasource.remotedatasource.DradeLioAPIService;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import dagger.internal.Factory;

import retrofit2.Retrofit;

public final class NewsFeedModule_ProvideDradeLioAPIServiceFactory implements Factory<DradeLioAPIService> {
    private final NewsFeedModule module;
    private final Provider<Retrofit> retrofitProvider;

    public NewsFeedModule_ProvideDradeLioAPIServiceFactory(NewsFeedModule newsFeedModule, Provider<Retrofit> provider) {
        this.module = newsFeedModule;
        this.retrofitProvider = provider;
    }

    public static NewsFeedModule_ProvideDradeLioAPIServiceFactory create(NewsFeedModule newsFeedModule, Provider<Retrofit> provider) {
        return new NewsFeedModule_ProvideDradeLioAPIServiceFactory(newsFeedModule, provider);
    }

    public static DradeLioAPIService provideDradeLioAPIService(NewsFeedModule newsFeedModule, Retrofit retrofit) {
        DradeLioAPIService service = newsFeedModule.provideDradeLioAPIService(retrofit);
        Preconditions.checkNotNullFromProvides(service);
        return service;
    }

    @Override
    public DradeLioAPIService get() {
        return provideDradeLioAPIService(this.module, this.retrofitProvider.get());
    }
}
