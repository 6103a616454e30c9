/*
 * Creates the ActivityBadgeCountApi by passing a Retrofit from retrofitProvider to
 * NewsFeedViewPagerHostModule.provideActivityBadgeCountApiService. get() resolves the Retrofit and
 * then delegates to the static method, which calls the module and runs the result through r_2.n
 * before returning it.
 */
package com.valbeto.features.newsfeed.feed.dagger;

import com.valbeto.features.newsfeed.activityfeed.data.ActivityBadgeCountApi;

import app.util2.r_2;

import jv.a_2;

import injection.d_2;

import retrofit2.Retrofit;

public final class NewsFeedViewPagerHostModule_ProvideActivityBadgeCountApiServiceFactory implements d_2<ActivityBadgeCountApi> {
  private final NewsFeedViewPagerHostModule module;

  /**
   * This is stored but not read until get(); constructing the factory or calling create never
   * touches the Retrofit, and each get() reads it exactly once.
   */
  private final a_2<Retrofit> retrofitProvider;

  public NewsFeedViewPagerHostModule_ProvideActivityBadgeCountApiServiceFactory(
      NewsFeedViewPagerHostModule module, a_2<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ActivityBadgeCountApi get() {
    return provideActivityBadgeCountApiService(module, retrofitProvider.get());
  }

  public static NewsFeedViewPagerHostModule_ProvideActivityBadgeCountApiServiceFactory create(
      NewsFeedViewPagerHostModule module, a_2<Retrofit> retrofitProvider) {
    return new NewsFeedViewPagerHostModule_ProvideActivityBadgeCountApiServiceFactory(module, retrofitProvider);
  }

  public static ActivityBadgeCountApi provideActivityBadgeCountApiService(
      NewsFeedViewPagerHostModule instance, Retrofit retrofit) {
    ActivityBadgeCountApi api = instance.provideActivityBadgeCountApiService(retrofit);
    r_2.n(api);
    return api;
  }
}
