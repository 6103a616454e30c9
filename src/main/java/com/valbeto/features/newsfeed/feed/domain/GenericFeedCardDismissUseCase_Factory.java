/*
 * Produces GenericFeedCardDismissUseCase objects from a NewsFeedRepository provider and a
 * CoroutineDispatcher provider. get resolves both on each call and forwards them through
 * newInstance, so every call builds a separate use case object.
 */
package com.valbeto.features.newsfeed.feed.domain;

import com.valbeto.features.newsfeed.feed.repository.NewsFeedRepository;

import kotlinx.coroutines.CoroutineDispatcher;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class GenericFeedCardDismissUseCase_Factory implements Factory<GenericFeedCardDismissUseCase> {
  private final Provider<NewsFeedRepository> newsFeedRepositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public GenericFeedCardDismissUseCase_Factory(
      Provider<NewsFeedRepository> newsFeedRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.newsFeedRepositoryProvider = newsFeedRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * Provider lookups happen here, not in the constructor, so a dependency is only obtained when a
   * use case is actually requested.
   */
  @Override
  public GenericFeedCardDismissUseCase get() {
    return newInstance(newsFeedRepositoryProvider.get(), dispatcherProvider.get());
  }

  public static GenericFeedCardDismissUseCase_Factory create(
      Provider<NewsFeedRepository> newsFeedRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new GenericFeedCardDismissUseCase_Factory(newsFeedRepositoryProvider, dispatcherProvider);
  }

  /**
   * Usable directly when both dependencies are already in hand, skipping the providers.
   */
  public static GenericFeedCardDismissUseCase newInstance(NewsFeedRepository newsFeedRepository,
      CoroutineDispatcher dispatcher) {
    return new GenericFeedCardDismissUseCase(newsFeedRepository, dispatcher);
  }
}
