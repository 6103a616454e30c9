/*
 * Produces NewsFeedHomeDeepLinkUseCase objects from three providers: a CoroutineDispatcher, a
 * ScreenInfo and a NewsFeedRepository. Each get call resolves all three in that order and hands
 * them to newInstance. newInstance calls the use case constructor in the same order, so every call
 * yields a new use case.
 */
package com.valbeto.features.newsfeed.feed.domain;

import com.valbeto.features.newsfeed.feed.repository.NewsFeedRepository;

import kotlinx.coroutines.CoroutineDispatcher;

import javax.inject.Provider;

import app.ui.base.ScreenInfo;

import dagger.internal.Factory;

public final class NewsFeedHomeDeepLinkUseCase_Factory implements Factory<NewsFeedHomeDeepLinkUseCase> {
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  /**
   * ScreenInfo comes from app.ui.base, so this use case depends on a UI-layer type as well as on a
   * repository and a dispatcher.
   */
  private final Provider<ScreenInfo> screenInfoProvider;

  private final Provider<NewsFeedRepository> newsFeedRepositoryProvider;

  public NewsFeedHomeDeepLinkUseCase_Factory(Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<ScreenInfo> screenInfoProvider,
      Provider<NewsFeedRepository> newsFeedRepositoryProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.screenInfoProvider = screenInfoProvider;
    this.newsFeedRepositoryProvider = newsFeedRepositoryProvider;
  }

  /**
   * Argument order is dispatcher, screen info, repository. newInstance, create and the constructor
   * all keep it.
   */
  @Override
  public NewsFeedHomeDeepLinkUseCase get() {
    return newInstance(dispatcherProvider.get(), screenInfoProvider.get(), newsFeedRepositoryProvider.get());
  }

  public static NewsFeedHomeDeepLinkUseCase_Factory create(
      Provider<CoroutineDispatcher> dispatcherProvider, Provider<ScreenInfo> screenInfoProvider,
      Provider<NewsFeedRepository> newsFeedRepositoryProvider) {
    return new NewsFeedHomeDeepLinkUseCase_Factory(dispatcherProvider, screenInfoProvider, newsFeedRepositoryProvider);
  }

  public static NewsFeedHomeDeepLinkUseCase newInstance(CoroutineDispatcher dispatcher,
      ScreenInfo screenInfo, NewsFeedRepository newsFeedRepository) {
    return new NewsFeedHomeDeepLinkUseCase(dispatcher, screenInfo, newsFeedRepository);
  }
}
