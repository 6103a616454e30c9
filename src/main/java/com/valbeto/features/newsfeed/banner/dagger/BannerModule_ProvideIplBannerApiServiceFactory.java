/*
 * Yields a BannerApiService by calling provideIplBannerApiService on a held BannerModule, passing
 * it the Retrofit value fetched from a Provider field. The static provideIplBannerApiService runs the
 * module call, then passes the result to Preconditions.checkNotNullFromProvides before returning that same reference.
 */
package com.valbeto.features.newsfeed.banner.dagger;

import com.valbeto.features.newsfeed.banner.data.remotedatasource.BannerApiService;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import dagger.internal.Factory;

import retrofit2.Retrofit;

public final class BannerModule_ProvideIplBannerApiServiceFactory implements Factory<BannerApiService> {
  /**
   * Held directly rather than through Provider, so every get() call reuses this same BannerModule
   * instance; only the Retrofit value is fetched anew each time.
   */
  private final BannerModule module;

  private final Provider<Retrofit> retrofitProvider;

  public BannerModule_ProvideIplBannerApiServiceFactory(BannerModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public BannerApiService get() {
    return provideIplBannerApiService(module, retrofitProvider.get());
  }

  public static BannerModule_ProvideIplBannerApiServiceFactory create(BannerModule module,
      Provider<Retrofit> retrofitProvider) {
    return new BannerModule_ProvideIplBannerApiServiceFactory(module, retrofitProvider);
  }

  public static BannerApiService provideIplBannerApiService(BannerModule instance,
      Retrofit retrofit) {
    BannerApiService service = instance.provideIplBannerApiService(retrofit);
    Preconditions.checkNotNullFromProvides(service);
    return service;
  }
}
