/*
 * Builds MarkMeteredPaywallPromptUseCase from a NewsDetailRepository provider and a
 * CoroutineDispatcher provider. Both are read only inside get(), and each call forwards their
 * values through newInstance to a new use case.
 */
package com.valbeto.features.newsfeed.detail.domain;

import com.valbeto.features.newsfeed.detail.data.repository.NewsDetailRepository;

import kotlinx.coroutines.CoroutineDispatcher;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class MarkMeteredPaywallPromptUseCase_Factory implements Factory<MarkMeteredPaywallPromptUseCase> {
  private final Provider<NewsDetailRepository> newsDetailRepositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  /**
   * Only stores the providers. A null provider fails later, inside get().
   */
  public MarkMeteredPaywallPromptUseCase_Factory(
      Provider<NewsDetailRepository> newsDetailRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.newsDetailRepositoryProvider = newsDetailRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * Requests the repository before the dispatcher and constructs a fresh use case each time.
   */
  @Override
  public MarkMeteredPaywallPromptUseCase get() {
    return newInstance(newsDetailRepositoryProvider.get(), dispatcherProvider.get());
  }

  public static MarkMeteredPaywallPromptUseCase_Factory create(
      Provider<NewsDetailRepository> newsDetailRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new MarkMeteredPaywallPromptUseCase_Factory(newsDetailRepositoryProvider, dispatcherProvider);
  }

  /**
   * Lets callers holding both instances build the use case without providers.
   */
  public static MarkMeteredPaywallPromptUseCase newInstance(
      NewsDetailRepository newsDetailRepository, CoroutineDispatcher dispatcher) {
    return new MarkMeteredPaywallPromptUseCase(newsDetailRepository, dispatcher);
  }
}
