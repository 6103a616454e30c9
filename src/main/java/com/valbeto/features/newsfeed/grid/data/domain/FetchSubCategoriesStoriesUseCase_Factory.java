/*
 * Builds FetchSubCategoriesStoriesUseCase instances for Dagger from two javax.inject providers,
 * one for a CoroutineDispatcher and one for a SubCatStoriesByCategoryRepository. The constructor
 * and create only store the providers. Nothing is resolved until get runs, which pulls one value
 * from each provider and hands them to newInstance.
 */
package com.valbeto.features.newsfeed.grid.data.domain;

import com.valbeto.features.newsfeed.grid.data.repository.SubCatStoriesByCategoryRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class FetchSubCategoriesStoriesUseCase_Factory implements Factory<FetchSubCategoriesStoriesUseCase> {
  private final Provider<CoroutineDispatcher> coroutineDispatcherProvider;

  private final Provider<SubCatStoriesByCategoryRepository> categoryGridRepositoryProvider;

  public FetchSubCategoriesStoriesUseCase_Factory(
      Provider<CoroutineDispatcher> coroutineDispatcherProvider,
      Provider<SubCatStoriesByCategoryRepository> categoryGridRepositoryProvider) {
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
    this.categoryGridRepositoryProvider = categoryGridRepositoryProvider;
  }

  /**
   * Each call asks both providers again, dispatcher first and then repository, and builds a new
   * use case. Whether results share dependencies with earlier ones depends on those providers.
   */
  @Override
  public FetchSubCategoriesStoriesUseCase get() {
    return newInstance(coroutineDispatcherProvider.get(), categoryGridRepositoryProvider.get());
  }

  public static FetchSubCategoriesStoriesUseCase_Factory create(
      Provider<CoroutineDispatcher> coroutineDispatcherProvider,
      Provider<SubCatStoriesByCategoryRepository> categoryGridRepositoryProvider) {
    return new FetchSubCategoriesStoriesUseCase_Factory(coroutineDispatcherProvider, categoryGridRepositoryProvider);
  }

  /**
   * Lets a caller that already holds both dependencies build the use case without any providers.
   */
  public static FetchSubCategoriesStoriesUseCase newInstance(
      CoroutineDispatcher coroutineDispatcher, SubCatStoriesByCategoryRepository categoryGridRepository) {
    return new FetchSubCategoriesStoriesUseCase(coroutineDispatcher, categoryGridRepository);
  }
}
