/*
 * Builds AutoRefreshEnableUseCase objects for Dagger from four dependencies: a NewsFeedRepository,
 * a NewsFeedConfig, a DradeLioRepository and a CoroutineDispatcher. The static create method
 * and the public constructor only store the four providers and resolve nothing. get asks each
 * provider for a value and hands the results to newInstance, which is the one place that calls the
 * use case constructor. Nothing is cached here, so every get call yields a new use case; whether
 * its dependencies are shared depends only on what the providers return.
 */
package com.valbeto.features.newsfeed.feed.domain;

import com.valbeto.features.newsfeed.NewsFeedConfig;
import com.valbeto.features.newsfeed.categoires.data.repository.DradeLioRepository;
import com.valbeto.features.newsfeed.feed.repository.NewsFeedRepository;

import kotlinx.coroutines.CoroutineDispatcher;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class AutoRefreshEnableUseCase_Factory implements Factory<AutoRefreshEnableUseCase> {
  private final Provider<NewsFeedRepository> feedRepositoryProvider;

  private final Provider<NewsFeedConfig> newsFeedConfigProvider;

  private final Provider<DradeLioRepository> dradeLioRepositoryProvider;

  private final Provider<CoroutineDispatcher> defaultCoroutineDispatcherProvider;

  public AutoRefreshEnableUseCase_Factory(Provider<NewsFeedRepository> feedRepositoryProvider,
      Provider<NewsFeedConfig> newsFeedConfigProvider,
      Provider<DradeLioRepository> dradeLioRepositoryProvider,
      Provider<CoroutineDispatcher> defaultCoroutineDispatcherProvider) {
    this.feedRepositoryProvider = feedRepositoryProvider;
    this.newsFeedConfigProvider = newsFeedConfigProvider;
    this.dradeLioRepositoryProvider = dradeLioRepositoryProvider;
    this.defaultCoroutineDispatcherProvider = defaultCoroutineDispatcherProvider;
  }

  /**
   * Resolves the providers in field order each time it is called. If the constructor was given a
   * null provider, the NullPointerException appears here rather than at construction.
   */
  @Override
  public AutoRefreshEnableUseCase get() {
    return newInstance(feedRepositoryProvider.get(), newsFeedConfigProvider.get(), dradeLioRepositoryProvider.get(), defaultCoroutineDispatcherProvider.get());
  }

  public static AutoRefreshEnableUseCase_Factory create(
      Provider<NewsFeedRepository> feedRepositoryProvider,
      Provider<NewsFeedConfig> newsFeedConfigProvider,
      Provider<DradeLioRepository> dradeLioRepositoryProvider,
      Provider<CoroutineDispatcher> defaultCoroutineDispatcherProvider) {
    return new AutoRefreshEnableUseCase_Factory(feedRepositoryProvider, newsFeedConfigProvider, dradeLioRepositoryProvider, defaultCoroutineDispatcherProvider);
  }

  /**
   * Builds the use case directly from four dependencies the caller already holds, bypassing the
   * providers. Arguments are passed by position, so their order must match the
   * AutoRefreshEnableUseCase constructor.
   */
  public static AutoRefreshEnableUseCase newInstance(NewsFeedRepository feedRepository,
      NewsFeedConfig newsFeedConfig, DradeLioRepository dradeLioRepository,
      CoroutineDispatcher defaultCoroutineDispatcher) {
    return new AutoRefreshEnableUseCase(feedRepository, newsFeedConfig, dradeLioRepository, defaultCoroutineDispatcher);
  }
}
