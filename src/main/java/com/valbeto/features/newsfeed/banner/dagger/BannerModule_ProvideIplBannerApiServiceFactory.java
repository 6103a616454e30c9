/*
 * Yields a BannerApiService by calling provideIplBannerApiService on a held BannerModule, passing
 * it the Retrofit value fetched from an a_2 field. The static provideIplBannerApiService runs the
 * module call, then passes the result to r_2.n before returning that same reference.
 */
package com.valbeto.features.newsfeed.banner.dagger;

import com.valbeto.features.newsfeed.banner.data.remotedatasource.BannerApiService;

import app.util2.r_2;

import jv.a_2;

import injection.d_2;

import retrofit2.Retrofit;

public final class BannerModule_ProvideIplBannerApiServiceFactory implements d_2<BannerApiService> {
  /**
   * Held directly rather than through a_2, so every get() call reuses this same BannerModule
   * instance; only the Retrofit value is fetched anew each time.
   */
  private final BannerModule module;

  private final a_2<Retrofit> retrofitProvider;

  public BannerModule_ProvideIplBannerApiServiceFactory(BannerModule module,
      a_2<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public BannerApiService get() {
    return provideIplBannerApiService(module, retrofitProvider.get());
  }

  public static BannerModule_ProvideIplBannerApiServiceFactory create(BannerModule module,
      a_2<Retrofit> retrofitProvider) {
    return new BannerModule_ProvideIplBannerApiServiceFactory(module, retrofitProvider);
  }

  public static BannerApiService provideIplBannerApiService(BannerModule instance,
      Retrofit retrofit) {
    BannerApiService service = instance.provideIplBannerApiService(retrofit);
    r_2.n(service);
    return service;
  }
}
