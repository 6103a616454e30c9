/*
 * Creates FeedCategoryDeepLinkUseCase instances whose only input is a CoroutineDispatcher value read from the held
 * provider. get() resolves that provider each time and calls newInstance, so every call yields a
 * separate use case, while create just wraps the provider.
 */
package com.valbeto.features.newsfeed.categoires.domain;

import kotlinx.coroutines.CoroutineDispatcher;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class FeedCategoryDeepLinkUseCase_Factory implements Factory<FeedCategoryDeepLinkUseCase> {
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public FeedCategoryDeepLinkUseCase_Factory(Provider<CoroutineDispatcher> dispatcherProvider) {
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public FeedCategoryDeepLinkUseCase get() {
    return newInstance(dispatcherProvider.get());
  }

  public static FeedCategoryDeepLinkUseCase_Factory create(
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new FeedCategoryDeepLinkUseCase_Factory(dispatcherProvider);
  }

  public static FeedCategoryDeepLinkUseCase newInstance(CoroutineDispatcher dispatcher) {
    return new FeedCategoryDeepLinkUseCase(dispatcher);
  }
}
