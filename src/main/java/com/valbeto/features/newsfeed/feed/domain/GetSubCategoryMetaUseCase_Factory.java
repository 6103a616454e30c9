/*
 * Constructs GetSubCategoryMetaUseCase objects for Dagger. On each get call it pulls a
 * CoroutineDispatcher and a NewsFeedRepository from their providers and hands them to newInstance.
 */
package com.valbeto.features.newsfeed.feed.domain;

import com.valbeto.features.newsfeed.feed.repository.NewsFeedRepository;

import kotlinx.coroutines.CoroutineDispatcher;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class GetSubCategoryMetaUseCase_Factory implements Factory<GetSubCategoryMetaUseCase> {
  /**
   * Unlike most factories in this package, the dispatcher comes first here, matching the
   * GetSubCategoryMetaUseCase constructor. The constructor, create, get and newInstance all keep
   * this dispatcher-then-repository order.
   */
  private final Provider<CoroutineDispatcher> coroutineDispatcherProvider;

  private final Provider<NewsFeedRepository> newsFeedRepositoryProvider;

  public GetSubCategoryMetaUseCase_Factory(Provider<CoroutineDispatcher> coroutineDispatcherProvider,
      Provider<NewsFeedRepository> newsFeedRepositoryProvider) {
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
    this.newsFeedRepositoryProvider = newsFeedRepositoryProvider;
  }

  @Override
  public GetSubCategoryMetaUseCase get() {
    return newInstance(coroutineDispatcherProvider.get(), newsFeedRepositoryProvider.get());
  }

  public static GetSubCategoryMetaUseCase_Factory create(
      Provider<CoroutineDispatcher> coroutineDispatcherProvider,
      Provider<NewsFeedRepository> newsFeedRepositoryProvider) {
    return new GetSubCategoryMetaUseCase_Factory(coroutineDispatcherProvider, newsFeedRepositoryProvider);
  }

  /**
   * The two parameters have different types, so swapping them fails to compile rather than wiring
   * the wrong value.
   */
  public static GetSubCategoryMetaUseCase newInstance(CoroutineDispatcher coroutineDispatcher,
      NewsFeedRepository newsFeedRepository) {
    return new GetSubCategoryMetaUseCase(coroutineDispatcher, newsFeedRepository);
  }
}
