/*
 * Makes MarkStoryReadUseCase objects for Dagger. get asks the NewsFeedRepository provider and the
 * CoroutineDispatcher provider for values and passes them, repository first, to newInstance, which
 * calls the use case constructor. No result is cached between calls.
 */
package com.valbeto.features.newsfeed.feed.domain;

import com.valbeto.features.newsfeed.feed.repository.NewsFeedRepository;

import kotlinx.coroutines.CoroutineDispatcher;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class MarkStoryReadUseCase_Factory implements Factory<MarkStoryReadUseCase> {
  private final Provider<NewsFeedRepository> newsFeedRepositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public MarkStoryReadUseCase_Factory(Provider<NewsFeedRepository> newsFeedRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.newsFeedRepositoryProvider = newsFeedRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public MarkStoryReadUseCase get() {
    return newInstance(newsFeedRepositoryProvider.get(), dispatcherProvider.get());
  }

  public static MarkStoryReadUseCase_Factory create(
      Provider<NewsFeedRepository> newsFeedRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new MarkStoryReadUseCase_Factory(newsFeedRepositoryProvider, dispatcherProvider);
  }

  /**
   * Static, so it can be called without a factory instance once the dependencies are resolved.
   */
  public static MarkStoryReadUseCase newInstance(NewsFeedRepository newsFeedRepository,
      CoroutineDispatcher dispatcher) {
    return new MarkStoryReadUseCase(newsFeedRepository, dispatcher);
  }
}
