/*
 * Creates GetBookmarkProfileFtueStateUseCase objects from a NewsFeedViewPagerHostRepository and a
 * CoroutineDispatcher, each taken from its provider whenever get runs. The static create method
 * and the public constructor both just store the two providers. newInstance is the single place
 * that calls the use case constructor, so get and any direct caller share one argument order.
 */
package com.valbeto.features.newsfeed.feed.domain;

import com.valbeto.features.newsfeed.feed.repository.NewsFeedViewPagerHostRepository;

import kotlinx.coroutines.CoroutineDispatcher;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class GetBookmarkProfileFtueStateUseCase_Factory implements Factory<GetBookmarkProfileFtueStateUseCase> {
  /**
   * This repository type is also used by SetBookmarkProfileFtueStateUseCase_Factory below. Whether
   * both use cases see the same repository object depends only on what the supplied providers
   * return.
   */
  private final Provider<NewsFeedViewPagerHostRepository> newsFeedViewPagerHostRepositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public GetBookmarkProfileFtueStateUseCase_Factory(
      Provider<NewsFeedViewPagerHostRepository> newsFeedViewPagerHostRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.newsFeedViewPagerHostRepositoryProvider = newsFeedViewPagerHostRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * Returns a new use case on each call, resolving the providers in declaration order.
   */
  @Override
  public GetBookmarkProfileFtueStateUseCase get() {
    return newInstance(newsFeedViewPagerHostRepositoryProvider.get(), dispatcherProvider.get());
  }

  public static GetBookmarkProfileFtueStateUseCase_Factory create(
      Provider<NewsFeedViewPagerHostRepository> newsFeedViewPagerHostRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new GetBookmarkProfileFtueStateUseCase_Factory(newsFeedViewPagerHostRepositoryProvider, dispatcherProvider);
  }

  public static GetBookmarkProfileFtueStateUseCase newInstance(
      NewsFeedViewPagerHostRepository newsFeedViewPagerHostRepository,
      CoroutineDispatcher dispatcher) {
    return new GetBookmarkProfileFtueStateUseCase(newsFeedViewPagerHostRepository, dispatcher);
  }
}
