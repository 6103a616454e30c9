/*
 * Builds FetchFeedbackUseCase from a CoroutineDispatcher and a NewsDetailRepository, with the
 * dispatcher first in every argument list. Both providers are only read inside get(), whose
 * results go through newInstance to the constructor.
 */
package com.valbeto.features.newsfeed.detail.domain;

import com.valbeto.features.newsfeed.detail.data.repository.NewsDetailRepository;

import kotlinx.coroutines.CoroutineDispatcher;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class FetchFeedbackUseCase_Factory implements Factory<FetchFeedbackUseCase> {
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<NewsDetailRepository> newsDetailRepositoryProvider;

  /**
   * Stores the providers unchecked. The dispatcher provider must be passed first, as in create and
   * newInstance.
   */
  public FetchFeedbackUseCase_Factory(Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<NewsDetailRepository> newsDetailRepositoryProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.newsDetailRepositoryProvider = newsDetailRepositoryProvider;
  }

  /**
   * Resolves the dispatcher and then the repository. If the dispatcher provider throws, the
   * repository provider is never asked.
   */
  @Override
  public FetchFeedbackUseCase get() {
    return newInstance(dispatcherProvider.get(), newsDetailRepositoryProvider.get());
  }

  public static FetchFeedbackUseCase_Factory create(
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<NewsDetailRepository> newsDetailRepositoryProvider) {
    return new FetchFeedbackUseCase_Factory(dispatcherProvider, newsDetailRepositoryProvider);
  }

  /**
   * Builds the use case from ready instances in dispatcher-then-repository order.
   */
  public static FetchFeedbackUseCase newInstance(CoroutineDispatcher dispatcher,
      NewsDetailRepository newsDetailRepository) {
    return new FetchFeedbackUseCase(dispatcher, newsDetailRepository);
  }
}
