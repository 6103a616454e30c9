/*
 * Supplies the SubCategoryStoriesApiService for the category grid by delegating to
 * CategoryGridModule.provideApiService, using a Retrofit instance drawn from a provider. The
 * module instance is fixed at construction, while Retrofit is fetched again on each get().
 */
package com.valbeto.features.newsfeed.grid.dagger;

import com.valbeto.features.newsfeed.grid.data.remote.SubCategoryStoriesApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

import dagger.internal.Preconditions;

public final class CategoryGridModule_ProvideApiServiceFactory implements Factory<SubCategoryStoriesApiService> {
  private final CategoryGridModule module;

  private final Provider<Retrofit> retrofitProvider;

  public CategoryGridModule_ProvideApiServiceFactory(CategoryGridModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SubCategoryStoriesApiService get() {
    return provideApiService(module, retrofitProvider.get());
  }

  public static CategoryGridModule_ProvideApiServiceFactory create(CategoryGridModule module,
      Provider<Retrofit> retrofitProvider) {
    return new CategoryGridModule_ProvideApiServiceFactory(module, retrofitProvider);
  }

  public static SubCategoryStoriesApiService provideApiService(CategoryGridModule instance,
      Retrofit retrofit) {
    SubCategoryStoriesApiService service = instance.provideApiService(retrofit);
    // The module's result passes through Preconditions.checkNotNullFromProvides before it is returned.
    // Both get() and direct callers of this static method go through the same check.
    Preconditions.checkNotNullFromProvides(service);
    return service;
  }
}
