/*
 * Yields a BannerApiService by calling provideIplBannerApiService on a held BannerModule, passing
 * it the c0_2 value fetched from a Provider field. The static provideIplBannerApiService runs the
 * module call, then passes the result to Preconditions.checkNotNullFromProvides before returning that same reference.
 */
package com.valbeto.features.newsfeed.banner.dagger;

import com.valbeto.features.newsfeed.banner.data.remotedatasource.BannerApiService;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import dagger.internal.Factory;

import zx.c0_2;

public final class BannerModule_ProvideIplBannerApiServiceFactory implements Factory<BannerApiService> {
  /**
   * Held directly rather than through Provider, so every get() call reuses this same BannerModule
   * instance; only the c0_2 value is fetched anew each time.
   */
  private final BannerModule module;

  private final Provider<c0_2> retrofitProvider;

  public BannerModule_ProvideIplBannerApiServiceFactory(BannerModule module,
      Provider<c0_2> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public BannerApiService get() {
    return provideIplBannerApiService(module, retrofitProvider.get());
  }

  public static BannerModule_ProvideIplBannerApiServiceFactory create(BannerModule module,
      Provider<c0_2> retrofitProvider) {
    return new BannerModule_ProvideIplBannerApiServiceFactory(module, retrofitProvider);
  }

  public static BannerApiService provideIplBannerApiService(BannerModule instance,
      c0_2 retrofit) {
    BannerApiService service = instance.provideIplBannerApiService(retrofit);
    Preconditions.checkNotNullFromProvides(service);
    return service;
  }
}
