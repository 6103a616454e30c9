/*
 * Supplies DradeLioAPIService by applying NewsFeedModule.provideDradeLioAPIService to
 * the Retrofit value from retrofitProvider. It follows the same path as the CityAPIService wiring in
 * DaggerNewsFeedTabItemComponent, which starts from CoreComponent.provideRetrofit. Each get() asks
 * retrofitProvider again and calls the module anew, and this factory keeps no instance between
 * calls. The result passes through r_2.n before return.
 */
package com.valbeto.features.newsfeed.feed.dagger;

import com.valbeto.features.newsfeed.categoires.data.datasource.remotedatasource.DradeLioAPIService;

import app.util2.r_2;

import jv.a_2;

import injection.d_2;

import retrofit2.Retrofit;

public final class NewsFeedModule_ProvideDradeLioAPIServiceFactory implements d_2<DradeLioAPIService> {
    private final NewsFeedModule module;
    private final a_2<Retrofit> retrofitProvider;

    public NewsFeedModule_ProvideDradeLioAPIServiceFactory(NewsFeedModule newsFeedModule, a_2<Retrofit> provider) {
        this.module = newsFeedModule;
        this.retrofitProvider = provider;
    }

    public static NewsFeedModule_ProvideDradeLioAPIServiceFactory create(NewsFeedModule newsFeedModule, a_2<Retrofit> provider) {
        return new NewsFeedModule_ProvideDradeLioAPIServiceFactory(newsFeedModule, provider);
    }

    public static DradeLioAPIService provideDradeLioAPIService(NewsFeedModule newsFeedModule, Retrofit retrofit) {
        DradeLioAPIService service = newsFeedModule.provideDradeLioAPIService(retrofit);
        r_2.n(service);
        return service;
    }

    @Override
    public DradeLioAPIService get() {
        return provideDradeLioAPIService(this.module, this.retrofitProvider.get());
    }
}
