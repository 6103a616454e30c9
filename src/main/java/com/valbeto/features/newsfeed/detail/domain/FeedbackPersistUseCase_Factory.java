/*
 * Builds FeedbackPersistUseCase from a CoroutineDispatcher and a NewsDetailRepository. Unlike most
 * factories here, the dispatcher comes first in every argument list. get() resolves both providers
 * and forwards them through newInstance to the constructor.
 */
package com.valbeto.features.newsfeed.detail.domain;

import com.valbeto.features.newsfeed.detail.data.repository.NewsDetailRepository;

import kotlinx.coroutines.CoroutineDispatcher;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class FeedbackPersistUseCase_Factory implements Factory<FeedbackPersistUseCase> {
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<NewsDetailRepository> newsDetailRepositoryProvider;

  /**
   * Takes the dispatcher provider first, so callers of this constructor and of create must keep
   * that order.
   */
  public FeedbackPersistUseCase_Factory(Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<NewsDetailRepository> newsDetailRepositoryProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.newsDetailRepositoryProvider = newsDetailRepositoryProvider;
  }

  /**
   * Resolves the dispatcher before the repository, then builds a new use case.
   */
  @Override
  public FeedbackPersistUseCase get() {
    return newInstance(dispatcherProvider.get(), newsDetailRepositoryProvider.get());
  }

  public static FeedbackPersistUseCase_Factory create(
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<NewsDetailRepository> newsDetailRepositoryProvider) {
    return new FeedbackPersistUseCase_Factory(dispatcherProvider, newsDetailRepositoryProvider);
  }

  /**
   * Argument order is dispatcher then repository, matching the use case constructor.
   */
  public static FeedbackPersistUseCase newInstance(CoroutineDispatcher dispatcher,
      NewsDetailRepository newsDetailRepository) {
    return new FeedbackPersistUseCase(dispatcher, newsDetailRepository);
  }
}
