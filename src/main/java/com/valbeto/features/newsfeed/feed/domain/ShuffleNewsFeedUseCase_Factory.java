/*
 * Builds ShuffleNewsFeedUseCase objects for Dagger from a NewsFeedRepository and a
 * CoroutineDispatcher. get resolves both providers and passes them to newInstance, so each call
 * yields a new use case.
 */
package com.valbeto.features.newsfeed.feed.domain;

import com.valbeto.features.newsfeed.feed.repository.NewsFeedRepository;

import kotlinx.coroutines.CoroutineDispatcher;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ShuffleNewsFeedUseCase_Factory implements Factory<ShuffleNewsFeedUseCase> {
  private final Provider<NewsFeedRepository> newsFeedRepositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public ShuffleNewsFeedUseCase_Factory(Provider<NewsFeedRepository> newsFeedRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.newsFeedRepositoryProvider = newsFeedRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * Providers are resolved on every call, not once, so the dependencies a use case gets depend on
   * the providers' own scoping.
   */
  @Override
  public ShuffleNewsFeedUseCase get() {
    return newInstance(newsFeedRepositoryProvider.get(), dispatcherProvider.get());
  }

  /**
   * Equivalent to the public constructor; only the two providers are stored.
   */
  public static ShuffleNewsFeedUseCase_Factory create(
      Provider<NewsFeedRepository> newsFeedRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new ShuffleNewsFeedUseCase_Factory(newsFeedRepositoryProvider, dispatcherProvider);
  }

  public static ShuffleNewsFeedUseCase newInstance(NewsFeedRepository newsFeedRepository,
      CoroutineDispatcher dispatcher) {
    return new ShuffleNewsFeedUseCase(newsFeedRepository, dispatcher);
  }
}
