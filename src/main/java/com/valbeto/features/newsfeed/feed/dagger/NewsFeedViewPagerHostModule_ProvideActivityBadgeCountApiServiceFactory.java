/*
 * Creates the ActivityBadgeCountApi by passing a Retrofit from retrofitProvider to
 * NewsFeedViewPagerHostModule.provideActivityBadgeCountApiService. get() resolves the Retrofit and
 * then delegates to the static method, which calls the module and runs the result through Preconditions.checkNotNullFromProvides
 * before returning it.
 */
package com.valbeto.features.newsfeed.feed.dagger;

import com.valbeto.features.newsfeed.activityfeed.data.ActivityBadgeCountApi;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import dagger.internal.Factory;

import retrofit2.Retrofit;

public final class NewsFeedViewPagerHostModule_ProvideActivityBadgeCountApiServiceFactory implements Factory<ActivityBadgeCountApi> {
  private final NewsFeedViewPagerHostModule module;

  /**
   * This is stored but not read until get(); constructing the factory or calling create never
   * touches the Retrofit, and each get() reads it exactly once.
   */
  private final Provider<Retrofit> retrofitProvider;

  public NewsFeedViewPagerHostModule_ProvideActivityBadgeCountApiServiceFactory(
      NewsFeedViewPagerHostModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ActivityBadgeCountApi get() {
    return provideActivityBadgeCountApiService(module, retrofitProvider.get());
  }

  public static NewsFeedViewPagerHostModule_ProvideActivityBadgeCountApiServiceFactory create(
      NewsFeedViewPagerHostModule module, Provider<Retrofit> retrofitProvider) {
    return new NewsFeedViewPagerHostModule_ProvideActivityBadgeCountApiServiceFactory(module, retrofitProvider);
  }

  public static ActivityBadgeCountApi provideActivityBadgeCountApiService(
      NewsFeedViewPagerHostModule instance, Retrofit retrofit) {
    ActivityBadgeCountApi api = instance.provideActivityBadgeCountApiService(retrofit);
    Preconditions.checkNotNullFromProvides(api);
    return api;
  }
}
